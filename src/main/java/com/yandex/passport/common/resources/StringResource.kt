/*
 * Wraps a string resource id that is parcelled as one int and resolved through the application
 * context's resources; toString returns the resolved text, not the id.
 */
package com.yandex.passport.common.resources

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.util.appCtx

@JvmInline
value class StringResource(
    val resId: Int
) : Parcelable {

    override fun toString(): String = getString()

    /**
     * An id of -1 yields an empty string without a lookup; any other id goes to
     * Resources.getString, which throws for an unknown id.
     */
    fun getString(): String = if (resId == -1) "" else appCtx.resources.getString(resId)

    companion object CREATOR : Parcelable.Creator<StringResource> {
        override fun createFromParcel(parcel: Parcel): StringResource {
            return StringResource(parcel.readInt())
        }

        override fun newArray(size: Int): Array<StringResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
