/*
 * Parcelable value for a family account. writeToParcel writes the seven fields in a fixed order,
 * and CREATOR reads them back in that same order into the constructor. Adding, removing or
 * reordering a field therefore means changing both places together, or the reads shift onto the
 * wrong values.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Family account a stored card belongs to, as FamilyInfoMapper reads it: the payer's uid, the
 * family id, what was spent of the limit, the currency and frame, and whether the limit applies.
 */
public class CardAccount implements Parcelable {
    public static final Parcelable.Creator<CardAccount> CREATOR = new Parcelable.Creator<CardAccount>() {
        @Override
        public CardAccount createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes.
            return new CardAccount(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public CardAccount[] newArray(int size) {
            // Used by the platform to size arrays of this type; the slots start out null.
            return new CardAccount[size];
        }
    };
    public final String uid;
    public final String familyId;
    /**
     * Plain ints with no range check, so a negative or overflowing amount is stored as given.
     */
    public final int expenses;
    public final int limit;
    public final String currency;
    public final String frame;
    public final boolean isUnlimited;

    public CardAccount(String uid, String familyId, int expenses, int limit, String currency, String frame, boolean isUnlimited) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(familyId, "familyId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.uid = uid;
        this.familyId = familyId;
        this.expenses = expenses;
        this.limit = limit;
        this.currency = currency;
        this.frame = frame;
        this.isUnlimited = isUnlimited;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.uid);
        out.writeString(this.familyId);
        out.writeInt(this.expenses);
        out.writeInt(this.limit);
        out.writeString(this.currency);
        out.writeString(this.frame);
        // Written as 1 or 0 because the boolean travels as an int in this parcel layout.
        out.writeInt(this.isUnlimited ? 1 : 0);
    }
}
