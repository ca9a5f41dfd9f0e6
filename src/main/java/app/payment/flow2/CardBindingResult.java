/*
 * Carries the card-binding outcome, two bank card flags and an optional card type, and lets it
 * cross process boundaries as a Parcelable. writeToParcel writes three ints, the third a presence
 * flag, followed by the enum name when a type is present. The creator reads the values back in the
 * same order.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBindingResult implements Parcelable {
    public final BankCardType cardType;
    public final boolean isBankCard;
    public final boolean isBankCardOwner;
    public static final Parcelable.Creator<CardBindingResult> CREATOR = new CardBindingResultCreator();

    public static final class CardBindingResultCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            boolean owner = true;
            // Java evaluates the arguments left to right, which keeps the reads in write order; a
            // nonzero int is true, and the name is read only when the presence flag is nonzero.
            return new CardBindingResult(parcel.readInt() != 0, owner = parcel.readInt() == 0 ? false : owner, parcel.readInt() == 0 ? null : BankCardType.valueOf(parcel.readString()));
        }

        @Override
        public Object[] newArray(int i) {
            return new CardBindingResult[i];
        }
    }

    public CardBindingResult(boolean isBankCard, boolean isBankCardOwner, BankCardType cardType) {
        this.isBankCard = isBankCard;
        this.isBankCardOwner = isBankCardOwner;
        this.cardType = cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(isBankCard ? 1 : 0);
        out.writeInt(isBankCardOwner ? 1 : 0);
        BankCardType cardType = this.cardType;
        // presence flag followed by the enum name
        if (cardType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(cardType.name());
        }
    }
}
