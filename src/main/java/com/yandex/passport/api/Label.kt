/*
 * Describes a label as one of three Parcelable variants: the Default and Empty singletons, or
 * Custom carrying a drawable resource id. The singletons each write one int marker. Their creators
 * read that int back and return the same object, so identity survives a parcel round trip. Custom
 * wraps its id in a DrawableResource when writing and unwraps it when reading, so both sides must
 * change together.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.resources.DrawableResource

public sealed interface Label : Parcelable {

    public object Default : Label {
        @JvmField
        public val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // The int is read only to consume the marker written by writeToParcel. Its value
                // is not checked.
                parcel.readInt()
                return Default
            }

            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Default and Empty write the same marker, so the parcel alone cannot tell them apart;
            // the creator the reader picks decides the type.
            parcel.writeInt(1)
        }
    }

    public object Empty : Label {
        @JvmField
        public val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    public class Custom(
        public val resourceId: Int,
    ) : Label {

        override fun describeContents(): Int = 0

        /**
         * The id is written as a nested Parcelable, so the reader must use readParcelable with a
         * class loader that can load DrawableResource.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(DrawableResource(resourceId), flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false
            // Equality and hash depend only on resourceId, so two Custom labels with the same id
            // are equal.
            return resourceId == other.resourceId
        }

        override fun hashCode(): Int {
            return resourceId.hashCode()
        }

        override fun toString(): String {
            return "Custom(resource=${DrawableResource.describeResId(resourceId)})"
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel): Custom {
                    val icon = parcel.readParcelable<DrawableResource>(Custom::class.java.classLoader)
                    // The !! throws NullPointerException if the parcel holds a null in this slot.
                    return Custom(icon!!.resId)
                }

                override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
            }
        }
    }
}
