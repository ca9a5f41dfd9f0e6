/*
 * Rebuilds a PaymentRequest from a parcel by reading the values in the order
 * PaymentRequest.writeToParcel wrote them.
 */
package payment.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequestCreator implements Parcelable.Creator<PaymentRequest> {

    @Override
    public PaymentRequest createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "parcel");
        // Java evaluates these arguments left to right, which keeps the reads in write order. Each
        // zero flag yields null and skips that field's data, and the Uri is loaded with
        // PaymentRequest's class loader.
        return new PaymentRequest((String) in.readString(),
                (String) in.readString(),
                (Uri) in.readParcelable(PaymentRequest.class.getClassLoader()),
                (PaymentProvider) (0 != in.readInt() ? PaymentProvider.valueOf(in.readString()) : null),
                (String) in.readString(),
                (Receipt) (0 != in.readInt() ? Receipt.CREATOR.createFromParcel(in) : null),
                (Address) (0 != in.readInt() ? Address.CREATOR.createFromParcel(in) : null),
                (String) in.readString());
    }

    @Override
    public PaymentRequest[] newArray(int size) {
        return new PaymentRequest[size];
    }
}
