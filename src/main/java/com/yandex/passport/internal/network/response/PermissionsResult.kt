/*
 * Carries an application's permission request across parcels as a three-level tree. The result
 * holds two lists of ScopeItem, and each ScopeItem holds PermissionItem texts. Each level writes
 * its fields in a fixed sequence, and its CREATOR reads them back in that same sequence. Nested
 * lists go through writeTypedList and are rebuilt by createTypedArrayList with the child type's
 * CREATOR.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * What an application asks an account to grant: the scopes it already has, the ones it requests,
 * and whether the account is still to grant them (then the consent is asked; otherwise
 * AccountResultStep goes straight to the token).
 */
data class PermissionsResult(
    @JvmField val clientId: String,
    @JvmField val title: String,
    @JvmField val iconUrl: String?,
    @JvmField val granted: Boolean,
    @JvmField val alreadyGrantedScopes: List<ScopeItem>,
    @JvmField val requestedScopes: List<ScopeItem>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order must mirror CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // clientId and title are read back with !!, so iconUrl is the only string here that may be
        // null in a parcel.
        parcel.writeString(clientId)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        // Booleans go as 1 or 0; the reader takes any non-zero int as true.
        parcel.writeInt(if (granted) 1 else 0)
        // Both lists hold ScopeItem, so only their order tells them apart: the first list read
        // becomes alreadyGrantedScopes and the second becomes requestedScopes.
        parcel.writeTypedList(alreadyGrantedScopes)
        parcel.writeTypedList(requestedScopes)
    }

    /**
     * A group of permissions shown under one title.
     */
    data class ScopeItem(
        val title: String,
        val permissions: List<PermissionItem>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The title goes first, then the permissions, which the reader rebuilds with
         * PermissionItem.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeTypedList(permissions)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScopeItem> {
                override fun createFromParcel(parcel: Parcel) = ScopeItem(
                    parcel.readString()!!,
                    parcel.createTypedArrayList(PermissionItem.CREATOR)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ScopeItem>(size)
            }
        }
    }

    /**
     * A single permission line; its parcel holds only the text string.
     */
    data class PermissionItem(
        val text: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PermissionItem> {
                override fun createFromParcel(parcel: Parcel) = PermissionItem(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<PermissionItem>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionsResult> {
            override fun createFromParcel(parcel: Parcel) = PermissionsResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createTypedArrayList(ScopeItem.CREATOR)!!,
                parcel.createTypedArrayList(ScopeItem.CREATOR)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PermissionsResult>(size)
        }
    }
}
