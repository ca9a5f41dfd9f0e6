/*
 * Makes the three card kinds Parcelable by writing each constant's name as a string, which the
 * CREATOR turns back into the constant with valueOf, so renaming a constant breaks reading parcels
 * written under the old name.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of a bank card account: plus, pro or split card.
 */
public enum PaymentMethodKind implements Parcelable {
    PlusCard,
    ProCard,
    SplitCard;

    public static final Parcelable.Creator<PaymentMethodKind> CREATOR = new Parcelable.Creator<PaymentMethodKind>() {
        @Override
        public PaymentMethodKind createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no constant, and
            // NullPointerException when the parcel holds a null string.
            return PaymentMethodKind.valueOf(parcel.readString());
        }

        @Override
        public PaymentMethodKind[] newArray(int size) {
            return new PaymentMethodKind[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(name());
    }
}
