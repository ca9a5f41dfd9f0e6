/*
 * Parcelable value pairing an enabled flag with a PersonalInfoConfig, plus two predicates
 * combining them. The flag is written as an int, then the config writes its own fields, and
 * ConsentStateCreator reads back in that same order.
 */
package app.personalinfo;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventLogger implements Parcelable {

    public static final Creator<EventLogger> CREATOR = new ConsentStateCreator();
    public final boolean enabled;
    public final PersonalInfoConfig personalInfoConfig;

    public static final class ConsentStateCreator implements Parcelable.Creator<EventLogger> {
        @Override
        public final EventLogger createFromParcel(Parcel parcel) {
            // The flag must be read first so the config's creator starts at the mode string it
            // expects.
            return new EventLogger(parcel.readInt() != 0, PersonalInfoConfig.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final EventLogger[] newArray(int index) {
            return new EventLogger[index];
        }
    }

    public final boolean shouldShowInfo() {
        // True when enabled is set and any of the config's enabled, showEmail or showPhone flags
        // is set; e.g. config (mode, false, true, false) gives true here but false from
        // isEnabledAndVisible.
        return this.isEnabledAndVisible() || (this.enabled && this.personalInfoConfig.showEmail) || (this.enabled && this.personalInfoConfig.showPhone);
    }

    public final boolean isEnabledAndVisible() {
        return this.enabled && this.personalInfoConfig.enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.enabled ? 1 : 0);
        this.personalInfoConfig.writeToParcel(out, flags);
    }

    public EventLogger(boolean enabled, PersonalInfoConfig personalInfoConfig) {
        this.enabled = enabled;
        this.personalInfoConfig = personalInfoConfig;
    }
}
