/*
 * Holds an optional Uid and an optional message as a Parcelable, with a no-argument constructor
 * that leaves both null. type and value are read-only aliases for uid and message. The writer and
 * SocialRegistrationPropertiesCreator share one order: a presence int, the Uid if present, then
 * the message.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Reference
import com.yandex.passport.internal.entities.Uid

data class SocialRegistrationProperties(
    val uid: Uid?,
    val message: String?,
) : Parcelable {

    constructor() : this(
        uid = null,
        message = null,
    )

    val type: com.yandex.passport.api.Uid?
        get() = uid

    val value: String?
        get() = message

    override fun describeContents(): Int = 0

    /**
     * Both fields may be null: uid is handled through the 1 or 0 marker, and message through
     * writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uid != null) {
            parcel.writeInt(1)
            uid.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRegistrationProperties> = SocialRegistrationPropertiesCreator()
    }

    class SocialRegistrationPropertiesCreator : Parcelable.Creator<SocialRegistrationProperties> {
        /**
         * A zero marker yields a null uid without reading any Uid data, so the message is read
         * next. An instance from the no-argument constructor round-trips to one with both fields
         * null.
         */
        override fun createFromParcel(parcel: Parcel): SocialRegistrationProperties {
            return SocialRegistrationProperties(
                uid = if (parcel.readInt() != 0) Uid.CREATOR.createFromParcel(parcel) else null,
                message = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialRegistrationProperties?> {
            return arrayOfNulls(size)
        }
    }
}
