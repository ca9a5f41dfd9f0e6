/*
 * Holds an optional list of string pairs and an optional label, and moves them across Android
 * parcels. The list goes out as a presence flag, then its size, then each pair through
 * writeSerializable. ExtraParamsCreator reads the flag, sizes an ArrayList from the count, and
 * reads that many serializable entries before it reads the label.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraParams implements Parcelable {
    public static final ExtraParamsCompanion Companion = new ExtraParamsCompanion(null);
    public static final Parcelable.Creator<ExtraParams> CREATOR;
    public static final ExtraParams EMPTY;
    public final List<Pair<String,String>> pairs;
    public final String label;

    public ExtraParams(List<Pair<String, String>> pairs, String label) {
        this.pairs = pairs;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        List<Pair<String, String>> pairs = this.pairs;
        if (pairs == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(pairs.size());
            // Each kotlin.Pair is written as a Serializable, which lets readSerializable rebuild
            // it on the reading side. Example: two pairs write 1, 2, pair, pair, then the label; a
            // null list writes only 0 before the label.
            for (Serializable serializable : pairs) {
                dest.writeSerializable(serializable);
            }
        }
        dest.writeString(label);
    }

    public static final class ExtraParamsCreator implements Parcelable.Creator<ExtraParams> {
        @Override
        public ExtraParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            List linkedtreepair = null;
            if(parcel.readInt()!=0){
                int linkedtreepairsize = parcel.readInt();
                linkedtreepair = new ArrayList(linkedtreepairsize);
                int index=0;
                // The loop stops at exactly the written count, and the label is read only after
                // it, so reading fewer or more entries would take the label from the wrong place.
                while(index != linkedtreepairsize){
                    linkedtreepair.add(parcel.readSerializable());
                    index++;
                }
            }
            return new ExtraParams(linkedtreepair,parcel.readString());
        }

        @Override
        public ExtraParams[] newArray(int size) {
            return new ExtraParams[size];
        }
    }

    public static final class ExtraParamsCompanion {
        public ExtraParamsCompanion(DefaultConstructorMarker defConstructorMarker) {
        }
    }

    static {
        CREATOR = new ExtraParamsCreator();
        List<Pair<String, String>> linkedtreepair = new ArrayList<>();
        // An empty list is stored as null.
        EMPTY = linkedtreepair.isEmpty() ? new ExtraParams(null, null) : new ExtraParams(linkedtreepair, null);
    }
}
