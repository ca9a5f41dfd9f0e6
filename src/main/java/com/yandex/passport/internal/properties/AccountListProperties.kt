/*
 * Holds the settings of an account list screen (a presentation mode, a branding label and two
 * display flags) and moves them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel are a matched pair. They write and read the mode name, then the
 * branding parcelable, then two ints, in the same order, so a change to one side must be mirrored
 * in the other. ShowMode and Default only expose constant values. equals, hashCode and toString
 * all cover the same four fields.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Label
import com.yandex.passport.api.Presentation

class AccountListProperties(
    val showMode: Presentation,
    val branding: Label,
    val showCloseButton: Boolean,
    val markPlusUsers: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The mode is written as its enum name rather than its ordinal. Each flag is written as an
     * int, 1 for true and 0 for false, and the reader treats any non-zero value as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(showMode.name)
        // writeParcelable records the label's class, which is why the reader passes this class's
        // class loader to readParcelable.
        out.writeParcelable(branding, flags)
        out.writeInt(if (showCloseButton) 1 else 0)
        out.writeInt(if (markPlusUsers) 1 else 0)
    }

    /**
     * The [Presentation]s under the names the account list screen switches on.
     */
    object ShowMode {
        @JvmField
        val BOTTOM_SHEET: Presentation = Presentation.BOTTOM_SHEET

        @JvmField
        val FULLSCREEN: Presentation = Presentation.FULLSCREEN
    }

    /**
     * Fallback values. Only branding can be reassigned; the other three are fixed getters that
     * give FULLSCREEN, a shown close button and no marking of Plus users.
     */
    class Default {
        var branding: Label = Label.Default
        val markPlusUsers: Boolean
            get() = false
        val showMode: Presentation
            get() = Presentation.FULLSCREEN
        val showCloseButton: Boolean
            get() = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountListProperties) return false
        if (showMode != other.showMode) return false
        if (branding != other.branding) return false
        if (showCloseButton != other.showCloseButton) return false
        if (markPlusUsers != other.markPlusUsers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = showMode.hashCode()
        result = 31 * result + branding.hashCode()
        // Example with equal mode and branding: showCloseButton=true and markPlusUsers=false add
        // 31*1+0=31 over the last two steps, while false and true add 0+1=1, so swapped flags hash
        // apart.
        result = 31 * result + (if (showCloseButton) 1 else 0)
        result = 31 * result + (if (markPlusUsers) 1 else 0)
        return result
    }

    override fun toString(): String = buildString {
        append("AccountListProperties(")
        append("showMode=")
        append(showMode)
        append(", branding=")
        append(branding)
        append(", showCloseButton=")
        append(showCloseButton)
        append(", markPlusUsers=")
        append(markPlusUsers)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountListProperties> = object : Parcelable.Creator<AccountListProperties> {
            override fun createFromParcel(parcel: Parcel): AccountListProperties {
                // Reads in write order. Presentation.valueOf throws IllegalArgumentException on an
                // unknown name, and requireNotNull throws when the name or the branding reads back
                // null.
                return AccountListProperties(
                    showMode = Presentation.valueOf(requireNotNull(parcel.readString())),
                    branding = requireNotNull(parcel.readParcelable(AccountListProperties::class.java.classLoader)),
                    showCloseButton = parcel.readInt() != 0,
                    markPlusUsers = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AccountListProperties?> = arrayOfNulls(size)
        }
    }
}
