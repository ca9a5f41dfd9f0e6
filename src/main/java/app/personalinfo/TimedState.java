/*
 * Parcelable pair of an enabled flag and a duration in milliseconds. The default duration is -1,
 * and hasExpired is true only at exactly 0. The no-arg and mask constructors fill in defaults of
 * enabled=true and duration -1.
 */
package app.personalinfo;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedState implements Parcelable {

    public static final Creator<TimedState> CREATOR = new TimedStateCreator();
    public final long durationMillis;
    public final boolean enabled;

    public static final class TimedStateCreator implements Parcelable.Creator<TimedState> {
        @Override
        public TimedState createFromParcel(Parcel parcel) {
            // The flag is read before the long, matching writeToParcel. The constructor takes
            // enabled first, although the fields are declared the other way round.
            return new TimedState(parcel.readInt() != 0, parcel.readLong());
        }

        @Override
        public TimedState[] newArray(int index) {
            return new TimedState[index];
        }
    }

    public final boolean hasExpired() {
        // Only 0 counts; the default -1 and any other value return false.
        return this.durationMillis == 0L;
    }

    public TimedState(boolean enabled, long durationMillis) {
        this.enabled = enabled;
        this.durationMillis = durationMillis;
    }

    // Bits of the mask select the default value for each argument.
    public TimedState(boolean enabled, long durationMillis, int mask) {
        // Bit 1 forces enabled to true and bit 2 forces the duration to -1, overriding the passed
        // values. For example, mask 3 yields (true, -1), the same as the no-arg constructor.
        if ((mask & 1) != 0) {
            enabled = true;
        }

        if ((mask & 2) != 0) {
            durationMillis = -1L;
        }
        this.enabled = enabled;
        this.durationMillis = durationMillis;
    }

    public TimedState() {
        this.enabled = true;
        this.durationMillis = -1L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.enabled ? 1 : 0);
        out.writeLong(this.durationMillis);
    }
}
