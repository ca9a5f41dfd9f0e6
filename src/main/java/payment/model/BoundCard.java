/*
 * Immutable value that pairs a card id with an optional rrn, with value equality and Android
 * Parcelable support. writeToParcel and CREATOR handle the same two strings in the same order, so
 * the parcel holds cardId then rrn and nothing else.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BoundCard implements Parcelable {

    @NotNull
    public final String cardId;
    @Nullable
    public final String rrn;

    public BoundCard(@NotNull String cardId, @Nullable String rrn) {
        this.cardId = cardId;
        this.rrn = rrn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundCard)) {
            return false;
        }
        BoundCard boundCard = (BoundCard) obj;
        if (!Intrinsics.areEqual((Object) cardId, (Object) boundCard.cardId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) rrn, (Object) boundCard.rrn);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold, where a null rrn adds 0. For example, cardId "a" with
        // no rrn gives 97 * 31 = 3007.
        int hashCode = cardId.hashCode() * 31;
        String rrn = this.rrn;
        return hashCode + (rrn == null ? 0 : rrn.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = AppHelpers.newBuilder("BoundCard(cardId=");
        sb.append(cardId);
        sb.append(", rrn=");
        sb.append(rrn);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // This order must match createFromParcel, which takes the first string read as cardId and
        // the second as rrn. writeString records null, so a missing rrn comes back as null.
        parcel.writeString(cardId);
        parcel.writeString(rrn);
    }

    public static final Creator<BoundCard> CREATOR = new Creator<BoundCard>() {
        @Override
        @NotNull
        public BoundCard createFromParcel(@NotNull Parcel parcel) {
            return new BoundCard(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public BoundCard[] newArray(int size) {
            return new BoundCard[size];
        }
    };
}
