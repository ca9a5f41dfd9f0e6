/*
 * Holds optional first name, last name, phone and email strings, compares them by value, and moves
 * them across Android parcels. writeToParcel writes the four strings in field order and Creator
 * reads them back in that order, so the two must change together.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfo implements Parcelable {
    public static final Parcelable.Creator<PersonalInfo> CREATOR = new Creator();
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String email;

    /**
     * No argument is checked, so any of the four fields may be null.
     */
    public PersonalInfo(String firstName, String lastName, String phone, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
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
        if (!(o instanceof PersonalInfo)) {
            return false;
        }
        PersonalInfo other = (PersonalInfo) o;
        // Intrinsics.areEqual treats two nulls as equal, so two instances missing the same fields
        // still match.
        if (!Intrinsics.areEqual(firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, other.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and the running value is multiplied by 31 before each next field.
        // Example: firstName "a" (hash 97) with the other three null gives 97*31*31*31 = 2889727.
        int result = (firstName == null ? 0 : firstName.hashCode()) * 31;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        return result + (email != null ? email.hashCode() : 0);
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null field as the text null.
        return AppHelpers.newStringBuilder("PersonalInfo(firstName=").append(firstName).append(", lastName=").append(lastName)
                .append(", phone=").append(phone).append(", email=").append(email).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phone);
        dest.writeString(email);
    }

    public static final class Creator implements Parcelable.Creator<PersonalInfo> {
        @Override
        public PersonalInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the four reads left to right, which matches the write order.
            return new PersonalInfo(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString());
        }

        @Override
        public PersonalInfo[] newArray(int size) {
            return new PersonalInfo[size];
        }
    }
}
