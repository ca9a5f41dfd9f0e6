/*
 * Wraps a single non-null token string, compares tokens by value, and carries the token across
 * Android parcels as one string.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentToken2 implements Parcelable {
    public static final Parcelable.Creator<PaymentToken2> CREATOR = new Creator();
    public final String token;

    public PaymentToken2(String token) {
        // Intrinsics.checkNotNullParameter throws on a null token, including a null read back from
        // a parcel, which lets hashCode call token.hashCode directly.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentToken2)) {
            return false;
        }
        PaymentToken2 other = (PaymentToken2) o;
        // Two tokens are equal only when their strings match, which agrees with hashCode returning
        // the string's hash.
        if (!Intrinsics.areEqual(token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is PaymentToken rather than the class name, and the output contains
        // the whole token.
        return AppHelpers.appendAndToString(AppHelpers.newStringBuilder("PaymentToken(token="), token, ')');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(token);
    }

    public static final class Creator implements Parcelable.Creator<PaymentToken2> {
        @Override
        public PaymentToken2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentToken2(parcel.readString());
        }

        @Override
        public PaymentToken2[] newArray(int size) {
            return new PaymentToken2[size];
        }
    }
}
