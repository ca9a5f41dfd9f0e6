/*
 * Holds what is needed to report that an account is not authorized: the account uid, a theme, an
 * optional message and the login settings. It passes them between components as a Parcelable. Uid
 * and LoginProperties write themselves inline through their own writeToParcel and are read back
 * directly with their CREATOR. No class name is stored for them, so the field order in
 * writeToParcel and createFromParcel must stay identical.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.Uid

class AccountNotAuthorizedProperties(
    val uid: Uid,
    val theme: Theme,
    val message: String?,
    val loginProperties: LoginProperties
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        uid.writeToParcel(out, flags)
        out.writeString(theme.name)
        // message may be null. writeString accepts null and readString returns it as null, so no
        // separate presence flag is needed.
        out.writeString(message)
        loginProperties.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNotAuthorizedProperties) return false
        if (uid != other.uid) return false
        if (theme != other.theme) return false
        if (message != other.message) return false
        if (loginProperties != other.loginProperties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + theme.hashCode()
        // A null message contributes 0, which keeps hashCode consistent with equals, where two
        // null messages compare equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + loginProperties.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("AccountNotAuthorizedProperties(")
        append("uid=")
        append(uid)
        append(", theme=")
        append(theme)
        append(", message=")
        append(message)
        append(", loginProperties=")
        append(loginProperties)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountNotAuthorizedProperties> = object : Parcelable.Creator<AccountNotAuthorizedProperties> {
            override fun createFromParcel(parcel: Parcel): AccountNotAuthorizedProperties {
                // Theme is restored with valueOf on the written name. A null or unknown name
                // throws instead of falling back to a default.
                return AccountNotAuthorizedProperties(
                    uid = Uid.CREATOR.createFromParcel(parcel),
                    theme = Theme.valueOf(requireNotNull(parcel.readString())),
                    message = parcel.readString(),
                    loginProperties = LoginProperties.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AccountNotAuthorizedProperties?> = arrayOfNulls(size)
        }
    }
}
