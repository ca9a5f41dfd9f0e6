/*
 * Holds an account picker configuration (an account filter, a theme, a selection mode and an
 * optional message) as an AccountPickerConfig that can be parceled. The nested Builder is an
 * AccountPickerConfig.Standard with preset values. writeToParcel and createFromParcel move the
 * four fields in a fixed order, with the filter first through its own inline write and read.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AccountPickerConfig
import com.yandex.passport.api.AccountSelectionMode
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.AccountFilter

class AutoLoginProperties(
    override val filter: AccountFilter,
    override val theme: Theme,
    override val mode: AccountSelectionMode,
    override val message: String?
) : AccountPickerConfig, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The filter writes itself inline without a class name, so the reader must call
        // AccountFilter.CREATOR directly at the same position.
        filter.writeToParcel(out, flags)
        out.writeString(theme.name)
        out.writeString(mode.name)
        out.writeString(message)
    }

    /**
     * Only filter and mode can be set. filter is lateinit with no default, so reading it before
     * assignment throws UninitializedPropertyAccessException. theme is always FOLLOW_SYSTEM and
     * message is always null.
     */
    class Builder : AccountPickerConfig.Standard {
        override lateinit var filter: com.yandex.passport.api.AccountFilter
        override val theme: Theme
            get() = Theme.FOLLOW_SYSTEM
        override var mode = AccountSelectionMode.ONE_OR_MORE_ACCOUNT
        override val message: String?
            get() = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoLoginProperties) return false
        if (filter != other.filter) return false
        if (theme != other.theme) return false
        if (mode != other.mode) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("AutoLoginProperties(")
        append("filter=")
        append(filter)
        append(", theme=")
        append(theme)
        append(", mode=")
        append(mode)
        append(", message=")
        append(message)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoLoginProperties> = object : Parcelable.Creator<AutoLoginProperties> {
            override fun createFromParcel(parcel: Parcel): AutoLoginProperties {
                // theme and mode are restored with valueOf on their written names, and a null or
                // unknown name throws. message alone may be null.
                return AutoLoginProperties(
                    filter = AccountFilter.CREATOR.createFromParcel(parcel),
                    theme = Theme.valueOf(requireNotNull(parcel.readString())),
                    mode = AccountSelectionMode.valueOf(requireNotNull(parcel.readString())),
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AutoLoginProperties?> = arrayOfNulls(size)
        }
    }
}
