/*
 * Carries a login's web source settings between components as a Parcelable. writeToParcel writes
 * its five fields in a fixed order, and createFromParcel reads them back in exactly that order, so
 * both sides must change together.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable

/**
 * The web source a login runs against: its [host], when [isEnabled], and the application that
 * serves it.
 */
data class SourceProperties(
    val name: String?,
    val version: String?,
    val packageName: String?,
    val isEnabled: Boolean,
    val host: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(version)
        parcel.writeString(packageName)
        // The flag goes into the parcel as an int, 1 for true and 0 for false; createFromParcel
        // reads any nonzero value back as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(host)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceProperties> = object : Parcelable.Creator<SourceProperties> {
            override fun createFromParcel(parcel: Parcel): SourceProperties = SourceProperties(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString()
            )

            override fun newArray(size: Int): Array<SourceProperties?> = arrayOfNulls(size)
        }
    }
}
