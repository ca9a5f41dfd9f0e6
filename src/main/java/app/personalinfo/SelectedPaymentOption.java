/*
 * Parcelable value holding an active flag, a total and an optional subTotal, with value-based
 * equals, hashCode and toString. The nullable subTotal is parcelled behind an int presence marker:
 * 0 for null, or 1 followed by the double. The creator checks that marker before reading. toString
 * labels the object PreselectButtonState.
 */
package app.personalinfo;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedPaymentOption implements Parcelable {

    public static final Creator<SelectedPaymentOption> CREATOR = new PreselectButtonStateCreator();
    public final boolean active;
    public final double total;
    public final Double subTotal;

    public static final class PreselectButtonStateCreator implements Parcelable.Creator<SelectedPaymentOption> {
        @Override
        public SelectedPaymentOption createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, which matches the write order: active,
            // total, marker, then the optional subTotal.
            return new SelectedPaymentOption(parcel.readInt() != 0, parcel.readDouble(),
                    parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
        }

        @Override
        public SelectedPaymentOption[] newArray(int index) {
            return new SelectedPaymentOption[index];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectedPaymentOption)) {
            return false;
        } else {
            SelectedPaymentOption selectedPaymentOption = (SelectedPaymentOption) other;
            if (this.active != selectedPaymentOption.active) {
                return false;
            } else if (Double.compare(this.total, selectedPaymentOption.total) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTotal, selectedPaymentOption.subTotal)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int activeInt = this.active ? 1 : 0;
        // The conditional leaves activeInt as 0 or 1, so true contributes 31 and false 0. For
        // example, active=true gives (31 + Double.hashCode(total)) * 31 plus subTotal's hash, or
        // plus 0 when it is null.
        int i = (activeInt != 0 ? 1 : activeInt) * 31;
        int i1 = (Double.hashCode(this.total) + i) * 31;
        Double subTotal = this.subTotal;
        return i1 + (subTotal == null ? 0 : subTotal.hashCode());
    }

    @Override
    public String toString() {
        return AppHelpers.newBuilder("PreselectButtonState(active=").append(this.active).append(", total=").append(this.total).append(", subTotal=").append(this.subTotal).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.active ? 1 : 0);
        out.writeDouble(this.total);
        Double subTotal = this.subTotal;
        // The marker lets the reader tell null apart from any double, including 0.0.
        if (subTotal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(subTotal);
        }
    }

    public SelectedPaymentOption(boolean active, double total, Double subTotal) {
        this.active = active;
        this.total = total;
        this.subTotal = subTotal;
    }
}
