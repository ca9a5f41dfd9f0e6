/*
 * Carries an account Uid and a Theme between components as a Parcelable, writing the uid's own
 * parcel form followed by the theme's enum name.
 */
package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.Uid

internal data class UpgraderExtras(
    val uid: Uid,
    val theme: Theme
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order matters: createFromParcel reads uid, then theme, and it throws on a null or
     * unknown theme name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        dest.writeString(theme.name)
    }

    class UpgraderExtrasCreator : Parcelable.Creator<UpgraderExtras> {
        override fun createFromParcel(source: Parcel) = UpgraderExtras(
            uid = Uid.CREATOR.createFromParcel(source),
            theme = Theme.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<UpgraderExtras?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgraderExtras> = UpgraderExtrasCreator()
    }
}
