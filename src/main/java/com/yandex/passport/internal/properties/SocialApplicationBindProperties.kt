/*
 * Packs an account filter, a theme, an optional Uid, an application name and an optional client id
 * into a Parcelable. The writer and SocialApplicationBindPropertiesCreator must agree on the field
 * order and on how a missing Uid is marked.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid

data class SocialApplicationBindProperties(
    val filter: AccountFilter,
    val theme: Theme,
    val uid: Uid?,
    val applicationName: String,
    val clientId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
        // A 1 or 0 int comes before the optional Uid so the reader knows whether Uid data follows.
        // A null Uid writes only the 0 marker.
        if (uid != null) {
            parcel.writeInt(1)
            uid.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(applicationName)
        parcel.writeString(clientId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialApplicationBindProperties> = SocialApplicationBindPropertiesCreator()
    }

    class SocialApplicationBindPropertiesCreator : Parcelable.Creator<SocialApplicationBindProperties> {
        override fun createFromParcel(parcel: Parcel): SocialApplicationBindProperties {
            // Fields are read in the same order writeToParcel wrote them. A nonzero marker means a
            // Uid follows. The theme name and applicationName are asserted non-null, so a null
            // string at either position throws NullPointerException.
            return SocialApplicationBindProperties(
                filter = AccountFilter.CREATOR.createFromParcel(parcel),
                theme = Theme.valueOf(parcel.readString()!!),
                uid = if (parcel.readInt() != 0) Uid.CREATOR.createFromParcel(parcel) else null,
                applicationName = parcel.readString()!!,
                clientId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialApplicationBindProperties?> {
            return arrayOfNulls(size)
        }
    }
}
