/*
 * Passes the backend's account suggestions between screens as Android parcels. AuthResponse writes
 * its accounts as typed parcelables and its registration methods as enum ordinals. Each
 * SuggestedAccount first writes the AuthMethods fields it inherits, then its own display fields.
 * Its CREATOR reads them back in that same sequence, straight into the constructor. Because every
 * enum travels as an ordinal, the reading side depends on the enum constants staying in the order
 * they were written in.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.entities.Uid

/**
 * The backend's suggestions for a login: the existing accounts that match it and the ways a new
 * account may be registered.
 */
data class AuthResponse(
    val accounts: List<SuggestedAccount>,
    val authMethods: List<AuthMethod>,
) : Parcelable {

    /**
     * Parcels carry these as ordinals (FULL 0, PORTAL 1, NEO_PHONISH 2), so the list [PORTAL,
     * NEO_PHONISH] travels as [1, 2]; reordering or inserting constants changes what an already
     * written parcel reads back as.
     */
    enum class AuthMethod {
        FULL,
        PORTAL,
        NEO_PHONISH,
    }

    /**
     * How a suggested account may be entered. [accountType] is the backend's alias type; 6 is a
     * social account, entered through [socialProvider].
     */
    open class AuthMethods(
        val uid: Uid,
        @JvmField val accountType: Int,
        @JvmField val socialProvider: SocialProvider?,
        val phone: String?,
        val country: String?,
        val isInstantAuthAllowed: Boolean,
        @JvmField val allowedAuthMethods: List<AuthMethod>,
    )

    /**
     * One suggested account, with what the list shows for it.
     */
    class SuggestedAccount(
        uid: Uid,
        accountType: Int,
        socialProvider: SocialProvider?,
        phone: String?,
        country: String?,
        isInstantAuthAllowed: Boolean,
        allowedAuthMethods: List<AuthMethod>,
        val primaryDisplayName: String,
        val secondaryDisplayName: String?,
        val login: String?,
        val avatarUrl: String?,
        val hasPlus: Boolean,
    ) : AuthMethods(uid, accountType, socialProvider, phone, country, isInstantAuthAllowed, allowedAuthMethods), Parcelable {

        /**
         * Another name for the inherited accountType, the backend's alias type.
         */
        val aliasType: Int get() = accountType

        override fun describeContents(): Int = 0

        /**
         * Order must mirror CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uid, flags)
            parcel.writeInt(accountType)
            // A missing provider is written as -1, and the reader turns any negative number back
            // into null; any other value is used as an index into SocialProvider.values().
            parcel.writeInt(socialProvider?.ordinal ?: -1)
            parcel.writeString(phone)
            parcel.writeString(country)
            parcel.writeInt(if (isInstantAuthAllowed) 1 else 0)
            // The methods go as an int array of ordinals, which the reader maps back through
            // AuthMethod.values().
            parcel.writeIntArray(allowedAuthMethods.map { it.ordinal }.toIntArray())
            parcel.writeString(primaryDisplayName)
            parcel.writeString(secondaryDisplayName)
            parcel.writeString(login)
            parcel.writeString(avatarUrl)
            parcel.writeInt(if (hasPlus) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SuggestedAccount> {
                // readParcelable with only a class loader is deprecated on newer Android versions;
                // the Uid must be present in the parcel, or the !! below throws.
                @Suppress("DEPRECATION")
                override fun createFromParcel(parcel: Parcel) = SuggestedAccount(
                    parcel.readParcelable(Uid::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt().let { if (it < 0) null else SocialProvider.values()[it] },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.createIntArray()!!.map { AuthMethod.values()[it] },
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<SuggestedAccount>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each account is written by its own writeToParcel and rebuilt with
        // SuggestedAccount.CREATOR, so the accounts must come before the method ordinals on both
        // sides.
        parcel.writeTypedList(accounts)
        parcel.writeIntArray(authMethods.map { it.ordinal }.toIntArray())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResponse> {
            override fun createFromParcel(parcel: Parcel) = AuthResponse(
                parcel.createTypedArrayList(SuggestedAccount.CREATOR)!!,
                parcel.createIntArray()!!.map { AuthMethod.values()[it] },
            )

            override fun newArray(size: Int) = arrayOfNulls<AuthResponse>(size)
        }
    }
}
