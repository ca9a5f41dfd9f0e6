/*
 * Holds a uid, a theme, an optional source string and two flags, exposes them through the
 * LoginParams properties, and moves them between processes as a Parcelable. writeToParcel and
 * LogoutPropertiesCreator.createFromParcel share one fixed field order: the Uid, the theme name,
 * the source, then the two booleans encoded as ints. LogoutPropertiesBuilder keeps mutable
 * counterparts of the LoginParams values.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LoginParams
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.Uid

data class LogoutProperties(
    val uid: Uid,
    val theme: Theme,
    val source: String?,
    val isWhiteLabel: Boolean,
    val canLogoutOnDevice: Boolean,
) : LoginParams, Parcelable {

    /**
     * The LoginParams members map onto the constructor fields: environment to theme, login to
     * source, isOnboarding to isWhiteLabel, isPhonish to canLogoutOnDevice, and track to uid.
     */
    override val environment: Theme
        get() = theme

    override val login: String?
        get() = source

    override val isOnboarding: Boolean
        get() = isWhiteLabel

    override val isPhonish: Boolean
        get() = canLogoutOnDevice

    override val track: com.yandex.passport.api.Uid
        get() = uid

    override fun describeContents(): Int = 0

    /**
     * The write order here must match createFromParcel exactly, because reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uid.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
        parcel.writeString(source)
        // Booleans are written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isWhiteLabel) 1 else 0)
        parcel.writeInt(if (canLogoutOnDevice) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogoutProperties> = LogoutPropertiesCreator()
    }

    class LogoutPropertiesCreator : Parcelable.Creator<LogoutProperties> {

        /**
         * Theme.valueOf throws if the stored name is not a Theme constant, and the non-null
         * assertion throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel) = LogoutProperties(
            Uid.CREATOR.createFromParcel(parcel),
            Theme.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<LogoutProperties?> = arrayOfNulls(size)
    }

    class LogoutPropertiesBuilder : LoginParams.Defaults {

        override var environment: Theme = Theme.FOLLOW_SYSTEM
        override var isOnboarding: Boolean = false
        override var isPhonish: Boolean = false

        // The builder never carries a source.
        override val login: String?
            get() = null
        /**
         * This must be assigned before track is read, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var uid: com.yandex.passport.api.Uid

        override val track: com.yandex.passport.api.Uid
            get() = uid
    }
}
