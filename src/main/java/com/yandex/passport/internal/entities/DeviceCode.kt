/*
 * Holds a device code, user code, optional verification URL, interval and expiry, and moves them
 * through a Parcel field by field.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

data class DeviceCode(
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String?,
    val interval: Int,
    val expiresIn: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match the reads in createFromParcel: three strings, then interval and
     * expiresIn.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceCode)
        out.writeString(userCode)
        out.writeString(verificationUrl)
        out.writeInt(interval)
        out.writeInt(expiresIn)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceCode> {
            override fun createFromParcel(parcel: Parcel): DeviceCode {
                // Only verificationUrl may read back as null; a null deviceCode or userCode throws
                // NullPointerException at !!.
                return DeviceCode(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DeviceCode>(size)
        }
    }
}
