/*
 * Holds a postal address as five immutable strings and lets Android pass it between components as
 * a Parcelable. writeToParcel writes city, country, home, street and zip in that order, and the
 * nested creator reads them back in the same order into the constructor, so the two sides must
 * change together.
 */
package app.payment.flow2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public class Address implements Parcelable {
    public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();
    public final String city;
    public final String country;
    public final String home;
    public final String street;
    public final String zip;

    public static final class AddressCreator implements Parcelable.Creator<Address> {
        @Override // android.os.Parcelable.Creator
        public Address createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The five reads must match the write order exactly; since every field is a String, a
            // reordering would silently swap values rather than fail.
            return new Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Address[] newArray(int i) {
            return new Address[i];
        }
    }

    /**
     * All five arguments must be non-null, and each check throws before any field is set.
     */
    public Address(String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(str, "city");
        Intrinsics.checkNotNullParameter(str2, "country");
        Intrinsics.checkNotNullParameter(str3, "home");
        Intrinsics.checkNotNullParameter(str4, "street");
        Intrinsics.checkNotNullParameter(str5, "zip");
        this.city = str;
        this.country = str2;
        this.home = str3;
        this.street = str4;
        this.zip = str5;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.home);
        parcel.writeString(this.street);
        parcel.writeString(this.zip);
    }
}
