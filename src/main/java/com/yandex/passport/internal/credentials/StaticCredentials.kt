package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable

/**
 * Built-in client credentials, kept in their encoded form: every accessor hands out the encoded
 * text as it is, and nothing here decodes it.
 */
data class StaticCredentials(
    val encryptedId: String,
    val encryptedSecret: String,
) : Credentials {

    override val clientId2: String
        get() = encryptedId

    override val clientSecret2: String
        get() = encryptedSecret

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptedId)
        parcel.writeString(encryptedSecret)
    }

    companion object CREATOR : Parcelable.Creator<StaticCredentials> {
        override fun createFromParcel(parcel: Parcel): StaticCredentials =
            StaticCredentials(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<StaticCredentials?> = arrayOfNulls(size)
    }
}
