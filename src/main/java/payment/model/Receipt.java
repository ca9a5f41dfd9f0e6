/*
 * Receipt holds no fields, so writing it puts nothing into the parcel and reading it makes a fresh
 * instance.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The merchant's receipt details handed to the payment screens.
 */
public final class Receipt implements Parcelable {
    public static final Parcelable.Creator<Receipt> CREATOR = new Parcelable.Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads nothing, matching writeToParcel; adding a field means writing and reading it
            // in the same order.
            return new Receipt();
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
    }
}
