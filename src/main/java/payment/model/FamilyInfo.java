/*
 * Immutable value describing a family account: its id, the amount spent, the limit, the currency,
 * frame, and whether the limit applies. writeToParcel writes the six fields in declaration order,
 * and CREATOR reads them back in the same order, with the flag carried as an int. equals and
 * hashCode both cover all six fields, so instances with equal contents behave alike as map keys.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The family account a card belongs to: its id, what was spent of its limit, and whether the limit
 * applies at all.
 */
public final class FamilyInfo implements Parcelable {
    public static final Parcelable.Creator<FamilyInfo> CREATOR = new Parcelable.Creator<FamilyInfo>() {
        @Override
        public FamilyInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow writeToParcel's order exactly; a null string read for
            // familyId, currency or frame makes the constructor throw.
            return new FamilyInfo(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public FamilyInfo[] newArray(int size) {
            return new FamilyInfo[size];
        }
    };
    public final String familyId;
    public final int expenses;
    public final int limit;
    public final String currency;
    public final String frame;
    public final boolean isUnlimited;

    public FamilyInfo(String familyId, int expenses, int limit, String currency, String frame, boolean isUnlimited) {
        // familyId, currency and frame must be non-null or Intrinsics throws; the ints and the
        // flag accept any value.
        Intrinsics.checkNotNullParameter(familyId, "familyId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.familyId = familyId;
        this.expenses = expenses;
        this.limit = limit;
        this.currency = currency;
        this.frame = frame;
        this.isUnlimited = isUnlimited;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FamilyInfo)) {
            return false;
        }
        FamilyInfo other = (FamilyInfo) o;
        return familyId.equals(other.familyId) && expenses == other.expenses && limit == other.limit
                && currency.equals(other.currency) && frame.equals(other.frame) && isUnlimited == other.isUnlimited;
    }

    @Override
    public int hashCode() {
        int result = familyId.hashCode();
        // The hash multiplies by 31 over the same fields that equals compares, and int overflow
        // simply wraps.
        result = result * 31 + expenses;
        result = result * 31 + limit;
        result = result * 31 + currency.hashCode();
        result = result * 31 + frame.hashCode();
        return result * 31 + (isUnlimited ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FamilyInfo(familyId=" + familyId + ", expenses=" + expenses + ", limit=" + limit + ", currency=" + currency
                + ", frame=" + frame + ", isUnlimited=" + isUnlimited + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(familyId);
        dest.writeInt(expenses);
        dest.writeInt(limit);
        dest.writeString(currency);
        dest.writeString(frame);
        // The flag goes out as 1 or 0 and is read back as true for any non-zero int.
        dest.writeInt(isUnlimited ? 1 : 0);
    }
}
