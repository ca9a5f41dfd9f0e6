/*
 * Stores four optional strings and exposes them through Identity with a fixed cross-mapping: phone
 * reads firstName, login reads email, email2 reads phoneNumber, and trackId reads lastName. The
 * Identity constructor applies the inverse mapping, so each Identity getter of the copy returns
 * what the source's getter returned. Parcel writing and reading use the same field order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Identity

data class TurboAuthParams(
    val phoneNumber: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable, Identity {
    override val phone: String?
        get() = firstName
    override val login: String?
        get() = email
    override val email2: String?
        get() = phoneNumber
    override val trackId: String?
        get() = lastName

    /**
     * For example, params.phone = "A" is stored as firstName "A", which the phone getter returns
     * again.
     */
    constructor(params: Identity) : this(
        phoneNumber = params.email2,
        email = params.login,
        firstName = params.phone,
        lastName = params.trackId
    )

    /**
     * The field order here must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phoneNumber)
        writeString(email)
        writeString(firstName)
        writeString(lastName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TurboAuthParams> = object : Parcelable.Creator<TurboAuthParams> {
            override fun createFromParcel(parcel: Parcel): TurboAuthParams = TurboAuthParams(
                phoneNumber = parcel.readString(),
                email = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString()
            )

            override fun newArray(size: Int): Array<TurboAuthParams?> = arrayOfNulls(size)
        }
    }
}
