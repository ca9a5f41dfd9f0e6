/*
 * Carries an optional expiration month and year, an optional holder string and a saved flag, and
 * moves them across Android parcels. Each nullable Integer goes out as a presence int, followed by
 * the value only when it is present. ExpirationDateCreator reads the same sequence back, so the
 * write order and the read order must stay in step.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpirationDate implements Parcelable {
    public static final ExpirationDateCompanion Companion = new ExpirationDateCompanion(null);
    public static final Parcelable.Creator<ExpirationDate> CREATOR;
    /**
     * Shared instance with no month, year or holder and with isSaved set to true, built in the
     * static block. The class keeps Object's equals, so another instance holding the same values
     * is not equal to EMPTY.
     */
    public static final ExpirationDate EMPTY;
    public final Integer month;
    public final Integer year;
    public final String holder;
    public final boolean isSaved;

    public ExpirationDate(Integer month, Integer year, String holder, boolean isSaved) {
        this.month = month;
        this.year = year;
        this.holder = holder;
        this.isSaved = isSaved;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        Integer month = this.month;
        // Example: month 5 and year null write 1, 5 and 0, then the holder string, then 1 or 0 for
        // isSaved.
        if (month == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(month);
        }
        Integer year = this.year;
        if (year == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(year);
        }
        dest.writeString(holder);
        dest.writeInt(isSaved ? 1 : 0);
    }

    public static final class ExpirationDateCompanion {
        public ExpirationDateCompanion(DefaultConstructorMarker defConstructorMarker) {
        }
    }

    public static final class ExpirationDateCreator implements Parcelable.Creator<ExpirationDate> {
        @Override
        public ExpirationDate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            Integer monthInt2 = null;
            // The second readInt runs only for a non-zero flag; a zero flag leaves the month null,
            // and the next read starts on the year's flag.
            if (0 != parcel.readInt()) {
                monthInt2 = parcel.readInt();
            }

            Integer yearInt = null;
            if (0 != parcel.readInt()) {
                yearInt = parcel.readInt();
            }

            String holder = parcel.readString();
            boolean isSaved = 0 != parcel.readInt();
            return new ExpirationDate(monthInt2,yearInt,holder,isSaved);
        }

        @Override
        public ExpirationDate[] newArray(int size) {
            return new ExpirationDate[size];
        }
    }

    static {
        CREATOR = new ExpirationDateCreator();
        EMPTY = new ExpirationDate(null,null,null,true);
    }
}
