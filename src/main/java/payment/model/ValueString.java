/*
 * Wraps one non-null string, compares wrappers by value, prints the bare string, and carries it
 * across Android parcels as a single string.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ValueString implements Parcelable {
    public static final Parcelable.Creator<ValueString> CREATOR = new Creator();
    public final String value;

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString(){
        // Returns the raw value with no class name or brackets, so string concatenation shows only
        // the text.
        return this.value;
    }

    public ValueString(String value) {
        // Throws on null, including a null read by Creator from a parcel, so hashCode can call
        // value.hashCode directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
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
        if (!(o instanceof ValueString)) {
            return false;
        }
        ValueString other = (ValueString) o;
        // Equality depends only on the wrapped string, in line with hashCode.
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(value);
    }

    public static final class Creator implements Parcelable.Creator<ValueString> {
        @Override
        public ValueString createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ValueString(parcel.readString());
        }

        @Override
        public ValueString[] newArray(int size) {
            return new ValueString[size];
        }
    }
}
