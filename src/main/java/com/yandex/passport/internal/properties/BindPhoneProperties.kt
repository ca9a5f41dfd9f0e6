/*
 * Holds one account's uid with a theme, an optional phone number, an editable flag and optional
 * extra properties, as a parcelable UserProfile. Builder gathers these as a UserProfile.Standard
 * and can be seeded from an existing object. createProperties checks that a uid was set before
 * constructing. Parceling writes the plain fields in order and then a presence int before the
 * optional extra properties. The reader checks that int before deciding whether to read them.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Capabilities
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.UserProfile
import com.yandex.passport.internal.entities.Uid

class BindPhoneProperties(
    override val theme: Theme,
    override val uid: Uid,
    override var phoneNumber: String?,
    override var isPhoneEditable: Boolean,
    override val webAmProperties: ExtraProperties?
) : UserProfile, Parcelable {

    class Builder : UserProfile.Standard {
        override var theme: Theme = Theme.FOLLOW_SYSTEM
        override lateinit var uid: PassportUid

        override var phoneNumber: String? = null
        override var isPhoneEditable = true

        override val webAmProperties: Capabilities?
            get() = null

        constructor()

        /**
         * Copies four fields. webAmProperties is not copied because the builder's version is a
         * getter that always returns null.
         */
        constructor(bindPhoneProperties: BindPhoneProperties) {
            theme = bindPhoneProperties.theme
            uid = bindPhoneProperties.uid
            phoneNumber = bindPhoneProperties.phoneNumber
            isPhoneEditable = bindPhoneProperties.isPhoneEditable
        }

        fun build(): UserProfile = createProperties()

        /**
         * Fails with IllegalArgumentException when uid was never set, which the lateinit check
         * detects. The result always has webAmProperties set to null, and build returns this same
         * object typed as UserProfile.
         */
        fun createProperties(): BindPhoneProperties {
            if (!::uid.isInitialized) {
                throw IllegalArgumentException("PassportUid required")
            }
            return BindPhoneProperties(
                theme = theme,
                uid = Uid.from(uid),
                phoneNumber = phoneNumber,
                isPhoneEditable = isPhoneEditable,
                webAmProperties = null
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(theme.name)
        uid.writeToParcel(out, flags)
        out.writeString(phoneNumber)
        out.writeInt(if (isPhoneEditable) 1 else 0)
        val properties = webAmProperties
        // Presence flag: null writes only 0. Otherwise the method writes 1 followed by the
        // ExtraProperties fields inline, which the reader mirrors by reading the int first.
        if (properties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            properties.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindPhoneProperties) return false
        if (theme != other.theme) return false
        if (uid != other.uid) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isPhoneEditable != other.isPhoneEditable) return false
        if (webAmProperties != other.webAmProperties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (if (isPhoneEditable) 1 else 0)
        result = 31 * result + (webAmProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("BindPhoneProperties(")
        append("theme=")
        append(theme)
        append(", uid=")
        append(uid)
        append(", phoneNumber=")
        append(phoneNumber)
        append(", isPhoneEditable=")
        append(isPhoneEditable)
        append(", webAmProperties=")
        append(webAmProperties)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindPhoneProperties> = object : Parcelable.Creator<BindPhoneProperties> {
            override fun createFromParcel(parcel: Parcel): BindPhoneProperties {
                return BindPhoneProperties(
                    theme = Theme.valueOf(requireNotNull(parcel.readString())),
                    uid = Uid.CREATOR.createFromParcel(parcel),
                    phoneNumber = parcel.readString(),
                    isPhoneEditable = parcel.readInt() != 0,
                    webAmProperties = if (parcel.readInt() == 0) null else ExtraProperties.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BindPhoneProperties?> = arrayOfNulls(size)
        }
    }
}
