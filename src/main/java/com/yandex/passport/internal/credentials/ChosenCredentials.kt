/*
 * Parcelable choice among three cases: explicit client credentials, the default, or none. Provided
 * writes its nested Credentials parcelable. Default and Empty each write a single int 1, which
 * their creators read and discard before returning the singleton. Each creator must read exactly
 * what the matching writeToParcel wrote, or later fields in the same parcel would be misread.
 */
package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable

sealed interface ChosenCredentials : Parcelable {
    data class Provided(val clientCredentials: Credentials) : ChosenCredentials {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(clientCredentials, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Provided the static CREATOR field that Android's
         * parcel reading looks for.
         */
        companion object CREATOR : Parcelable.Creator<Provided> {
            override fun createFromParcel(parcel: Parcel): Provided =
                Provided(parcel.readParcelable<Credentials>(Provided::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Provided?> = arrayOfNulls(size)
        }
    }

    object Default : ChosenCredentials {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // The value is discarded; the read only moves the parcel position past the int
                // written above.
                parcel.readInt()
                return Default
            }

            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }
    }

    object Empty : ChosenCredentials {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
        }
    }
}
