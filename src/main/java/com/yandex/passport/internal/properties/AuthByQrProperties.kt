/*
 * Bundles a theme, an environment, three behaviour flags and an optional origin string into one
 * Parcelable value with value-based equality. The write and read sides must keep the exact order:
 * theme name, environment parcelable, then the skip, settings and finish-without-dialog flags,
 * then origin. The three flag ints carry no names, so swapping two of them on one side would
 * silently exchange their values.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.Environment

class AuthByQrProperties(
    val theme: Theme,
    val environment: Environment,
    val isShowSkipButton: Boolean,
    val isShowSettingsButton: Boolean,
    val isFinishWithoutDialogOnError: Boolean,
    val origin: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(theme.name)
        // writeParcelable records the environment's class, so the reader must supply a class
        // loader; this class's own loader is passed on read.
        out.writeParcelable(environment, flags)
        out.writeInt(if (isShowSkipButton) 1 else 0)
        out.writeInt(if (isShowSettingsButton) 1 else 0)
        // The flags are written as 1 or 0. For example, skip=true, settings=false and finish=true
        // write 1, 0, 1, and reading treats any non-zero value as true.
        out.writeInt(if (isFinishWithoutDialogOnError) 1 else 0)
        out.writeString(origin)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthByQrProperties) return false
        if (theme != other.theme) return false
        if (environment != other.environment) return false
        if (isShowSkipButton != other.isShowSkipButton) return false
        if (isShowSettingsButton != other.isShowSettingsButton) return false
        if (isFinishWithoutDialogOnError != other.isFinishWithoutDialogOnError) return false
        if (origin != other.origin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + (if (isShowSkipButton) 1 else 0)
        result = 31 * result + (if (isShowSettingsButton) 1 else 0)
        result = 31 * result + (if (isFinishWithoutDialogOnError) 1 else 0)
        // A null origin contributes 0, so a null origin and one whose hashCode is 0 hash alike,
        // while equals still tells them apart.
        result = 31 * result + (origin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("AuthByQrProperties(")
        append("theme=")
        append(theme)
        append(", environment=")
        append(environment)
        append(", isShowSkipButton=")
        append(isShowSkipButton)
        append(", isShowSettingsButton=")
        append(isShowSettingsButton)
        append(", isFinishWithoutDialogOnError=")
        append(isFinishWithoutDialogOnError)
        append(", origin=")
        append(origin)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthByQrProperties> = object : Parcelable.Creator<AuthByQrProperties> {
            override fun createFromParcel(parcel: Parcel): AuthByQrProperties {
                // requireNotNull makes a missing theme name or environment fail at read time with
                // IllegalArgumentException. Only origin may come back null.
                return AuthByQrProperties(
                    theme = Theme.valueOf(requireNotNull(parcel.readString())),
                    environment = requireNotNull(parcel.readParcelable(AuthByQrProperties::class.java.classLoader)),
                    isShowSkipButton = parcel.readInt() != 0,
                    isShowSettingsButton = parcel.readInt() != 0,
                    isFinishWithoutDialogOnError = parcel.readInt() != 0,
                    origin = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AuthByQrProperties?> = arrayOfNulls(size)
        }
    }
}
