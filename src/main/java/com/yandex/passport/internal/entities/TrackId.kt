/*
 * Carries a track value with its Environment and an optional display name across Parcels. The
 * environment is parcelled as a nested Parcelable and read back with this class's class loader.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.Environment

data class TrackId(
    val value: String,
    val environment: Environment,
    val displayName: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
        writeParcelable(environment, flags)
        writeString(displayName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackId> = object : Parcelable.Creator<TrackId> {
            // Fields are read in the order they were written. The !! on value and environment
            // throws if the parcel holds null for either.
            override fun createFromParcel(parcel: Parcel): TrackId = TrackId(
                value = parcel.readString()!!,
                environment = parcel.readParcelable(TrackId::class.java.classLoader)!!,
                displayName = parcel.readString()
            )

            override fun newArray(size: Int): Array<TrackId?> = arrayOfNulls(size)
        }
    }
}
