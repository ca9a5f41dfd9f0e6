/*
 * Parcelable value that pairs a nullable order tag with nullable PriceResult details. Both are
 * compared and hashed field by field, and equality of the details is left to PriceResult.equals.
 * The details travel as a nested parcelable, so restoring passes this class's loader to
 * readParcelable.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class OrderInfo implements Parcelable {
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the tag first, then the nested PriceResult, mirroring writeToParcel. A null
            // details value written by writeParcelable comes back as null.
            return new OrderInfo(parcel.readString(), (PriceResult) parcel.readParcelable(OrderInfo.class.getClassLoader()));
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
    public final String orderTag;
    /**
     * Nullable; equals, hashCode and toString all accept a null value here.
     */
    public final PriceResult orderDetails;

    public OrderInfo(String orderTag, PriceResult orderDetails) {
        this.orderTag = orderTag;
        this.orderDetails = orderDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderInfo)) {
            return false;
        }
        OrderInfo orderInfo = (OrderInfo) other;
        if (!Intrinsics.areEqual(this.orderTag, orderInfo.orderTag)) {
            return false;
        }
        return Intrinsics.areEqual(this.orderDetails, orderInfo.orderDetails);
    }

    @Override
    public int hashCode() {
        String tag = this.orderTag;
        int detailsHash = 0;
        // Example: a null tag with null details gives 0*31+0 = 0, and a non-null tag adds its
        // string hash times 31.
        int hashCode = (tag == null ? 0 : tag.hashCode()) * 31;
        PriceResult priceResult = this.orderDetails;
        if (priceResult != null) {
            detailsHash = priceResult.hashCode();
        }
        return hashCode + detailsHash;
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = AppHelpers.newBuilder("OrderInfo(orderTag=");
        newBuilder.append(this.orderTag);
        newBuilder.append(", orderDetails=");
        newBuilder.append(this.orderDetails);
        newBuilder.append(')');
        return newBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.orderTag);
        // The flags are passed on so the nested PriceResult is written under the same flags as
        // this object.
        parcel.writeParcelable(this.orderDetails, flags);
    }
}
