/*
 * Holds a token string with its expiresIn number and makes it Parcelable, writing the string and
 * then the long, and rebuilding it through CREATOR, which reads them back in that same order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

data class JwtToken(
    @JvmField
    val value: String,
    val expiresIn: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeLong(expiresIn)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<JwtToken> = JwtTokenCreator()
    }

    class JwtTokenCreator : Parcelable.Creator<JwtToken> {

        /**
         * Reads must follow writeToParcel's order; a null string fails here.
         */
        override fun createFromParcel(source: Parcel): JwtToken =
            JwtToken(source.readString()!!, source.readLong())

        override fun newArray(size: Int): Array<JwtToken?> =
            arrayOfNulls(size)
    }
}
