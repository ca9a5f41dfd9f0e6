/*
 * Immutable, parcelable set of display options: a DisplayMode plus enabled, showEmail and
 * showPhone flags. The mode is parcelled by its enum name, followed by three ints, and
 * PersonalInfoConfigCreator reads them back in that order. EventLogger embeds this layout inside
 * its own parcel. DEFAULT, built in the static block, uses SHOW_IF_NOT_AUTHORIZED with all three
 * flags set.
 */
package app.personalinfo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalInfoConfig implements Parcelable {

    public static final Companion Companion = new Companion(null);
    public static final Creator<PersonalInfoConfig> CREATOR = new PersonalInfoConfigCreator();
    public static final PersonalInfoConfig DEFAULT;
    public final boolean enabled;
    public final DisplayMode mode;
    public final boolean showEmail;
    public final boolean showPhone;

    public static final class PersonalInfoConfigCreator implements Parcelable.Creator<PersonalInfoConfig> {
        @Override
        public final PersonalInfoConfig createFromParcel(Parcel parcel) {
            // valueOf throws if the stored name matches no DisplayMode constant, so renaming a
            // constant stops older parcels from being read.
            return new PersonalInfoConfig(DisplayMode.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final PersonalInfoConfig[] newArray(int index) {
            return new PersonalInfoConfig[index];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // mode must be non-null here, since name() is called on it.
        out.writeString(this.mode.name());
        out.writeInt(this.enabled ? 1 : 0);
        out.writeInt(this.showEmail ? 1 : 0);
        out.writeInt(this.showPhone ? 1 : 0);
    }

    /**
     * Arguments put mode first, unlike the field declaration order.
     */
    public PersonalInfoConfig(DisplayMode mode, boolean enabled, boolean showEmail, boolean showPhone) {
        this.mode = mode;
        this.enabled = enabled;
        this.showEmail = showEmail;
        this.showPhone = showPhone;
    }

    static {
        DisplayMode mode = DisplayMode.SHOW_IF_NOT_AUTHORIZED;
        DEFAULT = new PersonalInfoConfig(mode, true, true, true);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
