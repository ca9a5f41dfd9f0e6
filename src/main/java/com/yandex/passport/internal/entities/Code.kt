/*
 * Holds a code value with its Environment and expiry, and carries it across Parcel boundaries.
 * writeToParcel and CREATOR must write and read environment, value and expiresIn in the same
 * order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.Environment

data class Code(
    val environment: Environment,
    val value: String,
    val expiresIn: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(environment, flags)
        out.writeString(value)
        out.writeInt(expiresIn)
    }

    companion object {
        /**
         * The form callers use with named arguments, [codeValue] being [value].
         */
        operator fun invoke(environment: Environment, codeValue: String, expiresIn: Int): Code =
            Code(environment, codeValue, expiresIn)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Code> {
            // Both reads use !!, so a parcel holding a null environment or value throws
            // NullPointerException instead of building a Code.
            override fun createFromParcel(parcel: Parcel) = Code(
                parcel.readParcelable(Code::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Code>(size)
        }
    }
}
