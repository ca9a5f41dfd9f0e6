/*
 * Wraps a partition name in a Parcelable whose parcel form is only that name, and can check that a
 * name is not blank.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A named partition of accounts; [value] is the partition name.
 */
public data class Partition(public val value: String) : Parcelable {

    /**
     * Only value is written. createFromParcel must read exactly this one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    public companion object {
        public const val PRIMARY_NAME: String = "primary"

        public const val SECONDARY_NAME: String = "secondary"

        /**
         * Throws IllegalArgumentException for a blank partition name.
         */
        public fun validate(name: String) {
            require(name.isNotBlank()) { "partition name must not be blank" }
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Partition> = object : Parcelable.Creator<Partition> {
            // The non-null assertion depends on writeToParcel always writing a value.
            override fun createFromParcel(parcel: Parcel): Partition = Partition(parcel.readString()!!)

            override fun newArray(size: Int): Array<Partition?> = arrayOfNulls(size)
        }
    }
}
