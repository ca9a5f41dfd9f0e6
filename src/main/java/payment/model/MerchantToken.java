/*
 * Value object holding a non-null service token string, with equality, hashing and Parcelable
 * support all based on that one string.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class MerchantToken implements Parcelable {

    public final String serviceToken;
    public static final Parcelable.Creator<MerchantToken> CREATOR = new Creator<MerchantToken>() {
        @Override
        public MerchantToken createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the one string writeToParcel writes; a null value fails the constructor's null
            // check.
            return new MerchantToken(parcel.readString());
        }

        @Override
        public MerchantToken[] newArray(int i) {
            return new MerchantToken[i];
        }
    };

    public MerchantToken(String serviceToken) {
        super();
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        this.serviceToken = serviceToken;
    }

    public String toString() {
        return "Merchant(serviceToken=" + this.serviceToken + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MerchantToken)) {
            return false;
        } else {
            MerchantToken that = (MerchantToken) other;
            // Two tokens are equal exactly when their service strings are equal, which is why
            // hashCode below hashes that same string.
            return Intrinsics.areEqual(this.serviceToken, that.serviceToken);
        }
    }

    public int hashCode() {
        // Consistent with equals; the constructor guarantees serviceToken is not null, so this
        // call cannot throw.
        return this.serviceToken.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.serviceToken);
    }
}
