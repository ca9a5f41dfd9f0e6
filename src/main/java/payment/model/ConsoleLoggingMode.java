/*
 * Enum choosing whether console logging is on. isEnabledFor gives true for ENABLED and false for
 * DISABLED, and for AUTOMATIC it defers to the environment's isDebug. Values travel through a
 * Parcel as their constant name.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the SDK logs to the console: always, never, or only in debug environments.
 */
public enum ConsoleLoggingMode implements Parcelable {
    ENABLED,
    DISABLED,
    AUTOMATIC;

    public static final Parcelable.Creator<ConsoleLoggingMode> CREATOR = new Parcelable.Creator<ConsoleLoggingMode>() {
        @Override
        public ConsoleLoggingMode createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the name that writeToParcel writes; a name that matches no constant makes
            // valueOf throw.
            return ConsoleLoggingMode.valueOf(parcel.readString());
        }

        @Override
        public ConsoleLoggingMode[] newArray(int size) {
            return new ConsoleLoggingMode[size];
        }
    };

    public final boolean isEnabledFor(PaymentEnvironment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        // AUTOMATIC gives false for PRODUCTION and true for every other environment, following
        // isDebug.
        if (this == AUTOMATIC) {
            return environment.isDebug();
        }
        return this == ENABLED;
    }

    /** The name the service client factory uses for isEnabledFor. */
    public final boolean forEnvironment(PaymentEnvironment environment) {
        return isEnabledFor(environment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(name());
    }
}
