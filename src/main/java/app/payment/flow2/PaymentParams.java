/*
 * Parcelable bundle of the payment's amount, currency, reference, provider, environment, merchant,
 * customer and description. writeToParcel and CREATOR have to read and write the same fields in
 * the same order, and that order matches the constructor's parameter order.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public class PaymentParams implements Parcelable {
  public static final Parcelable.Creator<PaymentParams> CREATOR = new Parcelable.Creator<PaymentParams>() {
    @Override  // android.os.Parcelable$Creator
    public PaymentParams createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The reads happen inside one argument list, so Java's left-to-right evaluation gives the
      // write order. The int before provider selects null for 0; otherwise the name that follows
      // is restored through valueOf.
      return new PaymentParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : PaymentProvider.valueOf(parcel.readString()), parcel.readString(), (MerchantInfo)parcel.readParcelable(PaymentParams.class.getClassLoader()), (CardAmount)parcel.readParcelable(PaymentParams.class.getClassLoader()), parcel.readString());
    }

    @Override  // android.os.Parcelable$Creator
    public PaymentParams[] newArray(int size) {
      return new PaymentParams[size];
    }
  };
  public final String currency;
  public final CardAmount customer;
  @Override  // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  public final String description;
  public final String environment;
  public final MerchantInfo merchant;
  public final PaymentProvider provider;
  public final String reference;
  public final String total;

  @Override  // android.os.Parcelable
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.total);
    out.writeString(this.currency);
    out.writeString(this.reference);
    PaymentProvider paymentProvider = this.provider;
    // A 0 or 1 marker goes before the provider, because a null enum has no name to write.
    if (paymentProvider == null) {
      out.writeInt(0);
    }
    else {
      out.writeInt(1);
      out.writeString(paymentProvider.name());
    }
    out.writeString(this.environment);
    // merchant and customer are written as nested Parcelables and read back with this class's
    // class loader.
    out.writeParcelable(this.merchant, flags);
    out.writeParcelable(this.customer, flags);
    out.writeString(this.description);
  }

  public PaymentParams(String total, String currency, String reference, PaymentProvider provider, String environment, MerchantInfo merchant, CardAmount customer, String description) {
    // Only total, currency and environment are checked. The other five fields may arrive null here
    // or from a parcel.
    AppHelpers.checkParameters(total, "total", currency, "currency", environment, "environment");
    this.total = total;
    this.currency = currency;
    this.reference = reference;
    this.provider = provider;
    this.environment = environment;
    this.merchant = merchant;
    this.customer = customer;
    this.description = description;
  }
}
