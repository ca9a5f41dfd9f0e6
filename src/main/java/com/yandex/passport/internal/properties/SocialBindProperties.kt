/*
 * Serializes an account filter, a theme, a required Uid and a SocialProvider as a Parcelable. The
 * writer and SocialBindPropertiesCreator share one field order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid

data class SocialBindProperties(
    val filter: AccountFilter,
    val theme: Theme,
    val uid: Uid,
    val socialBindingConfiguration: SocialProvider
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
        uid.writeToParcel(parcel, flags)
        // Enums are stored as their name strings, so renaming a SocialProvider or Theme constant
        // stops parcels that hold the old name from being read.
        parcel.writeString(socialBindingConfiguration.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialBindProperties> = SocialBindPropertiesCreator()
    }

    class SocialBindPropertiesCreator : Parcelable.Creator<SocialBindProperties> {
        override fun createFromParcel(parcel: Parcel): SocialBindProperties {
            // Both enum names are restored with valueOf, which throws IllegalArgumentException for
            // an unknown name. The Uid has no presence marker because the field cannot be null.
            return SocialBindProperties(
                filter = AccountFilter.CREATOR.createFromParcel(parcel),
                theme = Theme.valueOf(parcel.readString()!!),
                uid = Uid.CREATOR.createFromParcel(parcel),
                socialBindingConfiguration = SocialProvider.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SocialBindProperties?> {
            return arrayOfNulls(size)
        }
    }
}
