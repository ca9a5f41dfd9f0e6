/*
 * Holds a card number and its expiration month and year as strings, compares cards by value, and
 * carries them across Android parcels. writeToParcel writes the three strings in a fixed order,
 * and the nested Creator reads them back in that same order, so the two methods must change
 * together.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserCard implements Parcelable {
    /**
     * Android looks up this field by name when it unparcels the class, and it hands each parcel to
     * Creator.createFromParcel.
     */
    public static final Parcelable.Creator<BrowserCard> CREATOR = new Creator();
    public final String number;
    public final String expirationMonth;
    public final String expirationYear;

    public BrowserCard(String number, String expirationMonth, String expirationYear) {
        // All three values go through AppHelpers.checkNotNullParameters before any field is set,
        // and hashCode later calls number.hashCode and expirationYear.hashCode directly on the
        // stored values.
        AppHelpers.checkNotNullParameters(number, "number", expirationMonth, "expirationMonth", expirationYear, "expirationYear");
        this.number = number;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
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
        if (!(o instanceof BrowserCard)) {
            return false;
        }
        BrowserCard other = (BrowserCard) o;
        // Intrinsics.areEqual does a null-aware equals, so two cards are equal only when all three
        // strings match in content.
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(expirationMonth, other.expirationMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(expirationYear, other.expirationYear)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier 31: the number's hash is multiplied by 31,
        // AppHelpers.addHashCode then combines the month with that running value, and the year's
        // hash is added last.
        int result = number.hashCode() * 31;
        result = AppHelpers.addHashCode(expirationMonth, result, 31);
        return expirationYear.hashCode() + result;
    }

    @Override
    public String toString() {
        return AppHelpers.appendAndToString(AppHelpers.newStringBuilder("BrowserCard(number=").append(number).append(", expirationMonth=").append(expirationMonth)
                .append(", expirationYear="), expirationYear, ')');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(number);
        dest.writeString(expirationMonth);
        dest.writeString(expirationYear);
    }

    public static final class Creator implements Parcelable.Creator<BrowserCard> {
        @Override
        public BrowserCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the three reads take the number,
            // month and year in the order writeToParcel wrote them.
            return new BrowserCard(parcel.readString(),parcel.readString(),parcel.readString());
        }

        @Override
        public BrowserCard[] newArray(int size) {
            return new BrowserCard[size];
        }
    }
}
