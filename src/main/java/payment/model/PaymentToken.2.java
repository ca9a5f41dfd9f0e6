package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single token string, which must be non-null.
 */
public final class PaymentToken implements Parcelable {
    public static final Parcelable.Creator<PaymentToken> CREATOR = new Creator();
    public final String token;

    public PaymentToken(String token) {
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
        if (!(o instanceof PaymentToken)) {
            return false;
        }
        PaymentToken other = (PaymentToken) o;
        if (!Intrinsics.areEqual(token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash and equals both depend only on the token.
        return token.hashCode();
    }

    @Override
    public String toString() {
        // The output contains the full token text.
        return AppHelpers.appendAndToString(AppHelpers.newStringBuilder("PaymentToken(token="), token, ')');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(token);
    }

    public static final class Creator implements Parcelable.Creator<PaymentToken> {
        @Override
        public PaymentToken createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel fails the constructor's non-null check.
            return new PaymentToken(parcel.readString());
        }

        @Override
        public PaymentToken[] newArray(int size) {
            return new PaymentToken[size];
        }
    }
}
