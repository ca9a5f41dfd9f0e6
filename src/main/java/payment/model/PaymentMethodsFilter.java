/*
 * Records four availability flags for payment methods, compares them by value, and moves them
 * across Android parcels as four ints. A second constructor takes a bit mask that forces chosen
 * flags to true, and the no-argument constructor uses it to switch all four on. writeToParcel and
 * Creator use the same field order, so they must change together.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsFilter implements Parcelable {
    public static final Parcelable.Creator<PaymentMethodsFilter> CREATOR = new Creator();
    public final boolean isStoredCardAvailable;
    public final boolean isGooglePayAvailable;
    public final boolean isSbpAvailable;
    public final boolean isYandexBankAccountAvailable;

    public PaymentMethodsFilter(boolean isStoredCardAvailable, boolean isGooglePayAvailable, boolean isSbpAvailable, boolean isYandexBankAccountAvailable) {
        this.isStoredCardAvailable = isStoredCardAvailable;
        this.isGooglePayAvailable = isGooglePayAvailable;
        this.isSbpAvailable = isSbpAvailable;
        this.isYandexBankAccountAvailable = isYandexBankAccountAvailable;
    }

    // Each set bit of mask replaces the matching argument with the default value true.
    public PaymentMethodsFilter(boolean isStoredCardAvailable, boolean isGooglePayAvailable, boolean isSbpAvailable, boolean isYandexBankAccountAvailable, int mask) {
        // Bit 1 goes with the first argument, 2 with the second, 4 with the third and 8 with the
        // fourth. Example: mask 5 sets bits 1 and 4, so the first and third flags become true and
        // the other two keep the values passed in. Mask 0 keeps all four as passed.
        this((mask & 1) != 0 ? true : isStoredCardAvailable,
                (mask & 2) != 0 ? true : isGooglePayAvailable,
                (mask & 4) != 0 ? true : isSbpAvailable,
                (mask & 8) != 0 ? true : isYandexBankAccountAvailable);
    }

    public PaymentMethodsFilter() {
        // Mask 15 is binary 1111, so all four false arguments are replaced and every flag ends up
        // true.
        this(false,false,false,false,15);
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
        if (!(o instanceof PaymentMethodsFilter)) {
            return false;
        }
        PaymentMethodsFilter other = (PaymentMethodsFilter) o;
        if (isStoredCardAvailable != other.isStoredCardAvailable) {
            return false;
        }
        if (isGooglePayAvailable != other.isGooglePayAvailable) {
            return false;
        }
        if (isSbpAvailable != other.isSbpAvailable) {
            return false;
        }
        return isYandexBankAccountAvailable == other.isYandexBankAccountAvailable;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, and the running value is multiplied by 31 before the next
        // flag is added. Example: four true flags give ((1*31+1)*31+1)*31+1 = 30784, and four
        // false flags give 0.
        int result = (isStoredCardAvailable ? 1 : 0) * 31;
        result = (result + (isGooglePayAvailable ? 1 : 0)) * 31;
        result = (result + (isSbpAvailable ? 1 : 0)) * 31;
        return result + (isYandexBankAccountAvailable ? 1 : 0);
    }

    @Override
    public String toString() {
        return AppHelpers.appendBooleanAndToString(AppHelpers.newStringBuilder("PaymentMethodsFilter(isStoredCardAvailable=").append(isStoredCardAvailable)
                .append(", isGooglePayAvailable=").append(isGooglePayAvailable).append(", isSBPAvailable=").append(isSbpAvailable)
                .append(", isYandexBankAccountAvailable="), isYandexBankAccountAvailable, ')');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(isStoredCardAvailable ? 1 : 0);
        dest.writeInt(isGooglePayAvailable ? 1 : 0);
        dest.writeInt(isSbpAvailable ? 1 : 0);
        dest.writeInt(isYandexBankAccountAvailable ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<PaymentMethodsFilter> {
        @Override
        public PaymentMethodsFilter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the four reads match the order in
            // which writeToParcel wrote the flags.
            return new PaymentMethodsFilter(parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0);
        }

        @Override
        public PaymentMethodsFilter[] newArray(int size) {
            return new PaymentMethodsFilter[size];
        }
    }
}
