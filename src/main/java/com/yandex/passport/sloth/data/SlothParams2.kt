/*
 * Defines the parameters for each screen as a sealed, parcelable hierarchy. Each subclass passes
 * its own fixed SlothScreen to the base constructor, so the screen always follows from the
 * subclass. Subclasses under BaseParams also carry SlothLoginProperties. Properties typed as
 * AccountType or CommonUrl are written and read through the parcelers named in each class's
 * TypeParceler annotations.
 */
package com.yandex.passport.sloth.data

import android.os.Parcelable
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Parcelize writes only each subclass's primary-constructor properties, so screen is never in the
 * parcel. It is restored by the subclass constructor.
 */
sealed class SlothParams2(val screen: SlothScreen) : Parcelable {
    /**
     * AuthSdkParams also has properties but extends SlothParams2 directly, so a check for
     * BaseParams does not match it.
     */
    sealed class BaseParams(screen: SlothScreen) : SlothParams2(screen) {
        abstract val properties: SlothLoginProperties
    }

    @Parcelize
    data class RegistrationParams(
        override val properties: SlothLoginProperties
    ) : BaseParams(SlothScreen.Registration)

    @Parcelize
    data class LoginParams(
        val loginHint: String?,
        override val properties: SlothLoginProperties
    ) : BaseParams(SlothScreen.Login)

    @Parcelize
    @TypeParceler<AccountType, AccountTypeParceler>()
    data class PhoneConfirmParams(
        val uid: AccountType,
        val phoneNumber: String?,
        val editable: Boolean,
        override val properties: SlothLoginProperties
    ) : BaseParams(SlothScreen.PhoneConfirm)

    @Parcelize
    data class TurboParams(
        val phoneNumber: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        override val properties: SlothLoginProperties
    ) : BaseParams(SlothScreen.Turbo)

    @Parcelize
    data class PhonishParams(
        override val properties: SlothLoginProperties
    ) : BaseParams(SlothScreen.Phonish)

    @Parcelize
    @TypeParceler<AccountType, AccountTypeParceler>()
    data class ReloginParams(
        val login: String?,
        val uid: AccountType,
        val editable: Boolean,
        override val properties: SlothLoginProperties
    ) : BaseParams(SlothScreen.Relogin)

    @Parcelize
    @TypeParceler<AccountType, AccountTypeParceler>()
    /**
     * selectedUid must be non-null, while callerAppId may be null.
     */
    data class AuthSdkParams(
        val clientId: String,
        val responseType: String,
        val properties: SlothLoginProperties,
        val forceConfirm: Boolean,
        val selectedUid: AccountType,
        val callerAppId: String?
    ) : SlothParams2(SlothScreen.AuthSdk)

    @Parcelize
    @TypeParceler<CommonUrl, CommonUrlParceler>()
    @TypeParceler<AccountType, AccountTypeParceler>()
    data class AuthQrWithoutQrParams(
        val url: CommonUrl,
        val uid: AccountType
    ) : SlothParams2(SlothScreen.AuthQrWithoutQr)

    @Parcelize
    data class UserMenuParams(
        val theme: SlothTheme
    ) : SlothParams2(SlothScreen.UserMenu)

    @Parcelize
    @TypeParceler<CommonUrl, CommonUrlParceler>()
    @TypeParceler<AccountType, AccountTypeParceler>()
    data class AccountUpgradeParams(
        val url: CommonUrl,
        val uid: AccountType,
        val theme: SlothTheme
    ) : SlothParams2(SlothScreen.Upgrade)

    @Parcelize
    @TypeParceler<CommonUrl, CommonUrlParceler>()
    data class BearParams(
        val url: CommonUrl,
        val theme: SlothTheme
    ) : SlothParams2(SlothScreen.Bear)

    @Parcelize
    @TypeParceler<CommonUrl, CommonUrlParceler>()
    @TypeParceler<AccountType, AccountTypeParceler>()
    /**
     * A plain class rather than a data class, so it has no copy or componentN. The overrides below
     * reproduce data-class equality, hashing and text over url, uid and theme.
     */
    class AuthQrParams(
        val url: CommonUrl,
        val uid: AccountType,
        val theme: SlothTheme
    ) : SlothParams2(SlothScreen.AuthQr) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another AuthQrParams can be equal; any other subclass with the same field
            // values is not.
            if (other !is AuthQrParams) return false

            if (url != other.url) return false
            if (uid != other.uid) return false
            if (theme != other.theme) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the field hashes in declaration order, so equal objects get equal hashes.
            // With hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
            var result = url.hashCode()
            result = 31 * result + uid.hashCode()
            result = 31 * result + theme.hashCode()
            return result
        }

        override fun toString(): String {
            // uid is printed through its own toString; a ParcelableUid prints only its numeric
            // value.
            return "AuthQrParams(url=$url, uid=$uid, theme=$theme)"
        }
    }

    @Parcelize
    @TypeParceler<CommonUrl, CommonUrlParceler>()
    @TypeParceler<AccountType, AccountTypeParceler>()
    data class WebUrlPushParams(
        val url: CommonUrl,
        val uid: AccountType,
        val theme: SlothTheme
    ) : SlothParams2(SlothScreen.WebUrlPush)
}
