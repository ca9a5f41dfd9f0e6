package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Markup of the payment amount for card payments, as the init reply's pay_method_markup gives it;
 * value is null when there is none.
 */
public class CardAmount implements Parcelable {
    public static final Parcelable.Creator<CardAmount> CREATOR = new Parcelable.Creator<CardAmount>() {
        @Override
        public CardAmount createFromParcel(Parcel parcel) {
            return new CardAmount(parcel.readString());
        }

        @Override
        public CardAmount[] newArray(int size) {
            return new CardAmount[size];
        }
    };

    public final String value;

    public CardAmount(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.value);
    }
}
