/*
 * Parcelable payer profile of six nullable strings: the token and uid are fixed at construction,
 * while the other four are public mutable fields. Equality, hashing, toString and the parcel
 * layout all go through the six fields in constructor order: token, email, uid, first name, last
 * name, phone. Because hashCode reads the current values, it changes whenever one of the mutable
 * fields is reassigned.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class Payer implements Parcelable {
    public static final Parcelable.Creator<Payer> CREATOR = new Parcelable.Creator<Payer>() {
        @Override
        public Payer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The six reads follow writeToParcel's order exactly and map positionally onto the
            // constructor parameters.
            return new Payer(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public Payer[] newArray(int size) {
            return new Payer[size];
        }
    };
    /**
     * Not final, like firstName, lastName and phone, so callers may update these after
     * construction; oauthToken and uid cannot change.
     */
    public String email;
    public String firstName;
    public String lastName;
    public final String oauthToken;
    public String phone;
    public final String uid;

    public Payer(String oauthToken, String email, String uid, String firstName, String lastName, String phone) {
        this.oauthToken = oauthToken;
        this.email = email;
        this.uid = uid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
    }

    /**
     * True only for a non-null, non-empty token. Example: null gives false, "" gives false, and a
     * single space gives true because whitespace is not trimmed.
     */
    public final boolean hasOauthToken() {
        String token = this.oauthToken;
        if (token != null && token.length() != 0) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Checks stop at the first differing field, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Payer)) {
            return false;
        }
        Payer payer = (Payer) other;
        if (!Intrinsics.areEqual(this.oauthToken, payer.oauthToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, payer.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, payer.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, payer.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, payer.lastName)) {
            return false;
        }
        return Intrinsics.areEqual(this.phone, payer.phone);
    }

    @Override
    public int hashCode() {
        String token = this.oauthToken;
        int phoneHash = 0;
        // Each field folds in constructor order as h = 31*h + hash(field), with null counting as
        // 0, so an all-null Payer hashes to 0.
        int hashCode = (token == null ? 0 : token.hashCode()) * 31;
        String email = this.email;
        int hashCode2 = (hashCode + (email == null ? 0 : email.hashCode())) * 31;
        String uid = this.uid;
        int hashCode3 = (hashCode2 + (uid == null ? 0 : uid.hashCode())) * 31;
        String firstName = this.firstName;
        int hashCode4 = (hashCode3 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int hashCode5 = (hashCode4 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String phone = this.phone;
        if (phone != null) {
            phoneHash = phone.hashCode();
        }
        return hashCode5 + phoneHash;
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = AppHelpers.newBuilder("Payer(oauthToken=");
        newBuilder.append(this.oauthToken);
        newBuilder.append(", email=");
        newBuilder.append(this.email);
        newBuilder.append(", uid=");
        newBuilder.append(this.uid);
        newBuilder.append(", firstName=");
        newBuilder.append(this.firstName);
        newBuilder.append(", lastName=");
        newBuilder.append(this.lastName);
        newBuilder.append(", phone=");
        newBuilder.append(this.phone);
        newBuilder.append(')');
        return newBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order must stay aligned with createFromParcel and the constructor parameter order;
        // reordering here swaps values on restore without any error.
        parcel.writeString(this.oauthToken);
        parcel.writeString(this.email);
        parcel.writeString(this.uid);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.phone);
    }
}
