/*
 * Bundles a payment's total, currency and environment with optional values: a Uri, a provider, a
 * receipt, a shipping address and a description. writeToParcel writes them to an Android parcel.
 * PaymentRequestCreator reads them back and must follow exactly the order used here.
 */
package payment.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequest implements Parcelable {
    public static final Parcelable.Creator<PaymentRequest> CREATOR = new PaymentRequestCreator();
    public final String total;
    public final String currency;
    public final Uri uri;
    public final PaymentProvider paymentMethod;
    public final String environment;
    public final Receipt receipt;
    public final Address shippingAddress;
    public final String description;

    public PaymentRequest(String total, String currency, Uri uri, PaymentProvider paymentMethod, String environment, Receipt receipt, Address shippingAddress, String description) {
        // Only total, currency and environment go through the not-null check; the other five
        // fields may be null.
        AppHelpers.checkNotNullParameters(total, "total", currency, "currency", environment, "environment");
        this.total = total;
        this.currency = currency;
        this.uri = uri;
        this.paymentMethod = paymentMethod;
        this.environment = environment;
        this.receipt = receipt;
        this.shippingAddress = shippingAddress;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(total);
        dest.writeString(currency);
        dest.writeParcelable(uri, flags);
        PaymentProvider paymentMethod = this.paymentMethod;
        if (paymentMethod == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The provider is stored by its enum constant name and rebuilt with valueOf, so
            // renaming a constant stops parcels written under the old name from being read.
            dest.writeString(paymentMethod.name());
        }
        dest.writeString(environment);
        Receipt receipt = this.receipt;
        if (receipt == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The receipt and the address write their own fields inline after a flag of 1, and the
            // reader passes the parcel to their CREATORs at the same point.
            receipt.writeToParcel(dest, flags);
        }
        Address shippingAddress = this.shippingAddress;
        if (shippingAddress == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            shippingAddress.writeToParcel(dest, flags);
        }
        dest.writeString(description);
    }
}
