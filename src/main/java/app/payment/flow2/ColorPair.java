/*
 * Holds a light and a dark color string and makes them Parcelable, so they can travel in Android
 * bundles and intents.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class ColorPair implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ColorPair> CREATOR = new ColorPairCreator();
    public final String dark;
    public final String light;

    private static final class ColorPairCreator implements Creator<ColorPair> {
        @Override
        public ColorPair createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads light and then dark, matching the order writeToParcel writes them; changing
            // either side alone would swap the two colors.
            return new ColorPair(parcel.readString(), parcel.readString());
        }

        @Override
        public ColorPair[] newArray(int size) {
            return new ColorPair[size];
        }
    }

    public ColorPair(String light, String dark) {
        Intrinsics.checkNotNullParameter(light, "light");
        Intrinsics.checkNotNullParameter(dark, "dark");
        this.light = light;
        this.dark = dark;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.light);
        parcel.writeString(this.dark);
    }
}
