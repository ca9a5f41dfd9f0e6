/*
 * Models two ways a payment credential can be supplied: a direct public key, or a gateway id
 * paired with a gateway merchant id. Both subclasses are immutable value objects whose equals and
 * hashCode compare every field they hold. Each carries its own CREATOR that reads strings back in
 * the order its writeToParcel wrote them, so a parcel must be read with the creator of the
 * subclass that wrote it.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract root with no state; parcelling is left entirely to each subclass.
 */
public abstract class PaymentCredential implements Parcelable {
    public PaymentCredential() {
    }

    /**
     * Credential holding only a public key string, which must not be null.
     */
    public static final class DirectCredential extends PaymentCredential {

        public final String publicKey;
        public static final Parcelable.Creator<DirectCredential> CREATOR = new Creator<DirectCredential>() {
            public DirectCredential createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // A null string from the parcel fails the constructor's check.
                return new DirectCredential(in.readString());
            }

            public DirectCredential[] newArray(int size) {
                return new DirectCredential[size];
            }
        };

        public DirectCredential(String publicKey) {
            super();
            Intrinsics.checkNotNullParameter(publicKey, "publicKey");
            this.publicKey = publicKey;
        }

        public String toString() {
            return "Direct(publicKey=" + this.publicKey + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentCredential.DirectCredential)) {
                return false;
            } else {
                PaymentCredential.DirectCredential that = (PaymentCredential.DirectCredential) other;
                // Equality rests only on publicKey, matching hashCode.
                return Intrinsics.areEqual(this.publicKey, that.publicKey);
            }
        }

        public int hashCode() {
            return this.publicKey.hashCode();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.publicKey);
        }
    }

    /**
     * Credential naming a gateway and the merchant id registered with it; both strings are
     * required non-null.
     */
    public static final class GatewayCredential extends PaymentCredential {
        public final String gatewayId;
        public final String gatewayMerchantId;
        public static final Parcelable.Creator<GatewayCredential> CREATOR = new Creator<GatewayCredential>() {
            @Override
            public GatewayCredential createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // First read is gatewayId, second gatewayMerchantId, mirroring writeToParcel.
                return new GatewayCredential(parcel.readString(), parcel.readString());
            }

            @Override
            public GatewayCredential[] newArray(int i) {
                return new GatewayCredential[i];
            }
        };

        public GatewayCredential(String gatewayId, String gatewayMerchantId) {
            super();
            Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
            Intrinsics.checkNotNullParameter(gatewayMerchantId, "gatewayMerchantId");
            this.gatewayId = gatewayId;
            this.gatewayMerchantId = gatewayMerchantId;
        }

        public String toString() {
            return "Gateway(gatewayId=" + this.gatewayId + ", gatewayMerchantId=" + this.gatewayMerchantId + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentCredential.GatewayCredential)) {
                return false;
            } else {
                PaymentCredential.GatewayCredential that = (PaymentCredential.GatewayCredential) other;
                // Both fields must match; an equal gatewayId with a different merchant id is a
                // different credential.
                if (Intrinsics.areEqual(this.gatewayId, that.gatewayId) && Intrinsics.areEqual(this.gatewayMerchantId, that.gatewayMerchantId)) {
                    return true;
                } else {
                    return false;
                }
            }
        }


        @Override
        public int hashCode() {
            int result = this.gatewayId.hashCode();
            // Standard multiply-by-31 mix: for gatewayId "a" (hash 97) and merchant id "b" (hash
            // 98) the result is 97*31+98 = 3105, while swapping the two values gives 98*31+97 =
            // 3135.
            result = result * 31 + this.gatewayMerchantId.hashCode();
            return result;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Write order must stay gatewayId then gatewayMerchantId for CREATOR to read the
            // fields back correctly.
            out.writeString(this.gatewayId);
            out.writeString(this.gatewayMerchantId);
        }
    }
}
