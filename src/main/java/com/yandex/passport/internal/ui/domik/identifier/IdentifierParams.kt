/*
 * Carries a login, password, avatar URL and dialog flag between Android components as a
 * Parcelable. writeToParcel and CREATOR must keep the same order (three strings, then the flag as
 * an int), or values land in the wrong fields. The flag is written as 1 or 0 and read back as true
 * for any nonzero int.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.os.Parcel
import android.os.Parcelable

internal class IdentifierParams(
    @JvmField
    val login: String?,
    @JvmField
    val password: String?,
    @JvmField
    val avatarUrl: String?,
    val isFromDialog: Boolean
) : Parcelable {

    /** [isFromDialog] under the name the result listener reads it by: picked in the dialog, the login signs in at once. */
    @JvmField
    val autoLogin: Boolean = isFromDialog

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(login)
        out.writeString(password)
        out.writeString(avatarUrl)
        out.writeInt(if (isFromDialog) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentifierParams> = object : Parcelable.Creator<IdentifierParams> {
            override fun createFromParcel(parcel: Parcel): IdentifierParams {
                val login = parcel.readString()
                val password = parcel.readString()
                val avatarUrl = parcel.readString()
                val isFromDialog = parcel.readInt() != 0
                // autoLogin is not parceled; the constructor rebuilds it from isFromDialog, so it
                // always matches after a round trip.
                return IdentifierParams(
                    login,
                    password,
                    avatarUrl,
                    isFromDialog
                )
            }

            override fun newArray(size: Int): Array<IdentifierParams?> {
                // The array starts filled with nulls, matching the nullable element type.
                return arrayOfNulls(size)
            }
        }
    }
}
