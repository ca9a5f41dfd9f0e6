/*
 * Immutable postal address that can be passed between Android components as a Parcelable: the
 * constructor rejects null parts, writeToParcel writes the five strings in a fixed order, and
 * CREATOR reads them back in that same order.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Address implements Parcelable {

    public final String country;
    public final String city;
    public final String street;
    public final String home;
    public final String zip;

    public static final Parcelable.Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow writeToParcel's order (country, city, street, home, zip); a null
            // string read here makes the constructor's null check fail.
            return new Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Address[] newArray(int i) {
            return new Address[i];
        }
    };

    public Address(String country, String city, String street, String home, String zip) {
        super();
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(home, "home");
        Intrinsics.checkNotNullParameter(zip, "zip");
        this.country = country;
        this.city = city;
        this.street = street;
        this.home = home;
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the layout that createFromParcel relies on.
        out.writeString(this.country);
        out.writeString(this.city);
        out.writeString(this.street);
        out.writeString(this.home);
        out.writeString(this.zip);
    }
}
