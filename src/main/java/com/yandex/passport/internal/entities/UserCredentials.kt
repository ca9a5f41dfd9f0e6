/*
 * Holds an environment, login, password and optional avatar URL as a Parcelable implementation of
 * Credentials. equals and hashCode cover all four fields. The parcel carries them in a fixed order
 * (environment, login, password, avatarUrl), and the CREATOR companion reads them back in that
 * same order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Credentials
import com.yandex.passport.internal.Environment

/**
 * Information about account's login and password.
 */
class UserCredentials(
    val environment: Environment,
    val login: String,
    val password: String,
    val avatarUrl: String?
) : Parcelable, Credentials {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCredentials) return false
        if (environment != other.environment) return false
        if (login != other.login) return false
        if (password != other.password) return false
        // A null avatarUrl equals only another null.
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = environment.integerValue
        result = 31 * result + login.hashCode()
        result = 31 * result + password.hashCode()
        // A null avatarUrl contributes 0 to the hash.
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserCredentials(environment=$environment, login=$login, password=$password, avatarUrl=$avatarUrl)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reordering these writes requires the same change in createFromParcel.
        parcel.writeParcelable(environment, flags)
        parcel.writeString(login)
        parcel.writeString(password)
        parcel.writeString(avatarUrl)
    }

    companion object CREATOR : Parcelable.Creator<UserCredentials> {
        override fun createFromParcel(parcel: Parcel): UserCredentials {
            return UserCredentials(
                parcel.readParcelable(UserCredentials::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * The array holds nulls until the caller fills it.
         */
        override fun newArray(size: Int): Array<UserCredentials?> = arrayOfNulls(size)
    }
}
