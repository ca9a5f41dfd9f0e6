/*
 * Models a price result that can cross process boundaries as an Android Parcelable, in one of two
 * forms. JsonResult holds a raw string; PriceDetails holds a required currency plus an optional
 * amount, status and label. Each form writes its fields in writeToParcel, and a private creator
 * reads them back in the same order, so the two must be changed together. Both forms compare by
 * value, with hashCode built from the same fields as equals.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

/**
 * Both constructors do nothing; the subclasses call the marker one with super(null).
 */
public abstract class PriceResult implements Parcelable {
    public PriceResult() {
    }

    public PriceResult(DefaultConstructorMarker marker) {
    }

    public static final class JsonResult extends PriceResult {
        /**
         * Android finds this public static field by name when unparcelling, so it must keep the
         * name CREATOR.
         */
        public static final Parcelable.Creator<JsonResult> CREATOR = new JsonResultCreator();
        public final String data;

        public JsonResult(String data) {
            super(null);
            // data must not be null; otherwise checkNotNullParameter throws, naming the parameter
            // data.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof JsonResult)) return false;
            return Intrinsics.areEqual(data, ((JsonResult) other).data);
        }

        @Override
        public int hashCode() {
            // No null branch is needed because the constructor rejects null data.
            return data.hashCode();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(data);
        }

        @Override
        public String toString() {
            return AppHelpers.appendStringThenChar(
                AppHelpers.newBuilder("Json(data="), data, ')'
            );
        }
    }

    public static final class PriceDetails extends PriceResult {
        public static final Parcelable.Creator<PriceDetails> CREATOR = new PriceDetailsCreator();
        public final String currency;
        public final BigDecimal amount;
        public final String priceStatus;
        public final String label;

        /** Конструктор со значениями по умолчанию: бит 2 маски обнуляет amount, биты 4 и 8 обнуляют priceStatus и label. */
        public PriceDetails(String currency, BigDecimal amount, String priceStatus, String label, int mask) {
            super(null);
            Intrinsics.checkNotNullParameter(currency, "currency");
            // Bit 1 is ignored. For example, mask 6 (bits 2 and 4) keeps currency and label but
            // stores null for amount and priceStatus, whatever was passed.
            BigDecimal resolvedAmount = (mask & 2) != 0 ? null : amount;
            int priceStatusBit = mask & 4;
            int labelBit = mask & 8;
            this.currency = currency;
            this.amount = resolvedAmount;
            this.priceStatus = priceStatusBit != 0 ? null : priceStatus;
            this.label = labelBit != 0 ? null : label;
        }

        /**
         * Only currency is checked; amount, priceStatus and label are stored as given, null
         * included.
         */
        public PriceDetails(String currency, BigDecimal amount, String priceStatus, String label) {
            super(null);
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.currency = currency;
            this.amount = amount;
            this.priceStatus = priceStatus;
            this.label = label;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PriceDetails)) return false;
            PriceDetails that = (PriceDetails) other;
            if (!Intrinsics.areEqual(currency, that.currency)) return false;
            if (!Intrinsics.areEqual(amount, that.amount)) return false;
            if (!Intrinsics.areEqual(priceStatus, that.priceStatus)) return false;
            if (!Intrinsics.areEqual(label, that.label)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields contribute 0, matching equals, where two nulls compare equal through
            // Intrinsics.areEqual.
            int result = currency.hashCode();
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            result = 31 * result + (priceStatus != null ? priceStatus.hashCode() : 0);
            result = 31 * result + (label != null ? label.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The field order currency, amount, priceStatus, label must match the reads in
            // PriceDetailsCreator. amount goes through writeSerializable, which also handles a
            // null BigDecimal.
            out.writeString(currency);
            out.writeSerializable(amount);
            out.writeString(priceStatus);
            out.writeString(label);
        }

        @Override
        public String toString() {
            return AppHelpers.newBuilder("Strict(currency=")
                .append(currency)
                .append(", amount=")
                .append(amount)
                .append(", priceStatus=")
                .append(priceStatus)
                .append(", label=")
                .append(label)
                .append(')')
                .toString();
        }
    }

    /* region Parcelable impl */

    private static final class JsonResultCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel in) {
            // If the parcel holds a null string, the JsonResult constructor throws rather than
            // building an instance with null data.
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new JsonResult(
                in.readString()
            );
        }

        @Override
        public Object[] newArray(int size) {
            // The raw Creator returns Object[], but the array created is a JsonResult[] of the
            // requested size.
            return new JsonResult[size];
        }

    }

    /**
     * Reads currency, amount, priceStatus and label in the order writeToParcel wrote them; amount
     * is cast back from the Serializable it was read as.
     */
    private static final class PriceDetailsCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Uses the four-argument constructor, so priceStatus and label survive the round trip
            // without any mask applied.
            return new PriceDetails(
                in.readString(),
                (BigDecimal) in.readSerializable(),
                in.readString(),
                in.readString()
            );
        }

        @Override
        public Object[] newArray(int size) {
            return new PriceDetails[size];
        }

    }

    /* endregion */

}
