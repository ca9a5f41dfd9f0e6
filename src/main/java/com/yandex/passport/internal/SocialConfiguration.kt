/*
 * Describes one way to sign in through an external provider: the SocialProvider id, whether the
 * flow is social login, mail OAuth or mail password, an optional scope, whether a browser is
 * needed and extra query parameters. The getters derive a SocialNetwork and a short code from the
 * id alone. The companion builds a ready configuration for each provider. writeToParcel and
 * Creator carry every field across a Parcel in one fixed order that both sides must keep.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.api.SocialProvider
import lib.util.filterNotNullValues

data class SocialConfiguration(
    val id: SocialProvider,
    val type: ConfigurationType,
    @JvmField
    val scope: String? = null,
    val isBrowserRequired: Boolean = false,
    @JvmField
    val extraQueryParams: Map<String, String> = emptyMap(),
) : Parcelable {
    /**
     * Constant names travel through the Parcel as strings and come back through valueOf, which
     * throws on a name it does not know.
     */
    enum class ConfigurationType {
        SOCIAL,
        MAIL_OAUTH,
        MAIL_PASSWORD,
    }

    /**
     * Many ids map to one network: SOCIAL_MAILRU and MAILISH_MAILRU both give MAILRU. Being a when
     * expression over the enum, it must cover every SocialProvider, so adding a provider fails to
     * compile until a branch is added here.
     */
    val provider: SocialNetwork
        get() = when (id) {
            SocialProvider.SOCIAL_VKONTAKTE -> SocialNetwork.VKONTAKTE
            SocialProvider.SOCIAL_FACEBOOK -> SocialNetwork.FACEBOOK
            SocialProvider.SOCIAL_TWITTER -> SocialNetwork.TWITTER
            SocialProvider.SOCIAL_ODNOKLASSNIKI -> SocialNetwork.ODNOKLASSNIKI
            SocialProvider.SOCIAL_MAILRU -> SocialNetwork.MAILRU
            SocialProvider.SOCIAL_GOOGLE -> SocialNetwork.GOOGLE
            SocialProvider.SOCIAL_ESIA -> SocialNetwork.ESIA
            SocialProvider.MAILISH_MAILRU -> SocialNetwork.MAILRU
            SocialProvider.MAILISH_GOOGLE -> SocialNetwork.GOOGLE
            SocialProvider.MAILISH_OUTLOOK -> SocialNetwork.MICROSOFT
            SocialProvider.MAILISH_YAHOO -> SocialNetwork.YAHOO
            SocialProvider.MAILISH_RAMBLER -> SocialNetwork.RAMBLER
            SocialProvider.MAILISH_OTHER -> SocialNetwork.OTHER
        }

    /**
     * Codes are not unique, so a round trip through getIdFromCode returns the SOCIAL id:
     * MAILISH_GOOGLE gives "gg", which gives SOCIAL_GOOGLE. The codes "ms", "yh", "ra" and "other"
     * come back as null.
     */
    val providerCode: String
        get() = when (id) {
            SocialProvider.SOCIAL_VKONTAKTE -> "vk"
            SocialProvider.SOCIAL_FACEBOOK -> "fb"
            SocialProvider.SOCIAL_TWITTER -> "tw"
            SocialProvider.SOCIAL_ODNOKLASSNIKI -> "ok"
            SocialProvider.SOCIAL_MAILRU -> "mr"
            SocialProvider.SOCIAL_GOOGLE -> "gg"
            SocialProvider.SOCIAL_ESIA -> "esia"
            SocialProvider.MAILISH_MAILRU -> "mr"
            SocialProvider.MAILISH_GOOGLE -> "gg"
            SocialProvider.MAILISH_OUTLOOK -> "ms"
            SocialProvider.MAILISH_YAHOO -> "yh"
            SocialProvider.MAILISH_RAMBLER -> "ra"
            SocialProvider.MAILISH_OTHER -> "other"
        }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly. The boolean is written as 1 or 0, and
     * the map as its size followed by alternating keys and values, so an empty map writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id.name)
        out.writeString(type.name)
        // scope may be null; Parcel.writeString and readString carry null through unchanged.
        out.writeString(scope)
        out.writeInt(if (isBrowserRequired) 1 else 0)
        out.writeInt(extraQueryParams.size)
        for ((k, v) in extraQueryParams) {
            out.writeString(k)
            out.writeString(v)
        }
    }

    class Creator : Parcelable.Creator<SocialConfiguration> {
        override fun createFromParcel(parcel: Parcel): SocialConfiguration {
            // The !! and valueOf calls throw if the Parcel holds null or an unknown name, rather
            // than building a configuration without an id or type.
            val id = SocialProvider.valueOf(parcel.readString()!!)
            val type = ConfigurationType.valueOf(parcel.readString()!!)
            val scope = parcel.readString()
            val browserRequired = parcel.readInt() != 0
            val size = parcel.readInt()
            // LinkedHashMap keeps the parameters in the order they were written, with its capacity
            // preset to the count just read.
            val extraQueryParams = LinkedHashMap<String, String>(size)
            // Exactly size key/value pairs are read, mirroring the loop in writeToParcel; reading
            // any other number would misalign every later read.
            repeat(size) {
                val k = parcel.readString()!!
                val v = parcel.readString()!!
                extraQueryParams.put(k, v)
            }
            return SocialConfiguration(id, type, scope, browserRequired, extraQueryParams)
        }

        override fun newArray(size: Int): Array<SocialConfiguration?> = arrayOfNulls(size)
    }

    companion object SocialConfigurationFactory {
        /**
         * The factory itself, under the name some callers reach it by.
         */
        val FACTORY: SocialConfigurationFactory
            get() = this

        /**
         * Delegates to getIdFromCode, with the same null result for unknown codes.
         */
        fun fromProviderCode(code: String): SocialProvider? = getIdFromCode(code)

        @JvmField
        val CREATOR: Parcelable.Creator<SocialConfiguration> = Creator()

        /**
         * loginHint reaches only the Mail.ru, Outlook and Yahoo builders; every other branch
         * ignores it. All seven SOCIAL_* ids yield type SOCIAL with a browser required and no
         * scope or extra parameters.
         */
        fun createConfiguration(
            passportSocialConfiguration: SocialProvider,
            loginHint: String?,
        ): SocialConfiguration = when (passportSocialConfiguration) {
            SocialProvider.SOCIAL_VKONTAKTE -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.SOCIAL_FACEBOOK -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.SOCIAL_TWITTER -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.SOCIAL_ODNOKLASSNIKI -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.SOCIAL_MAILRU -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.SOCIAL_GOOGLE -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.SOCIAL_ESIA -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.SOCIAL,
                isBrowserRequired = true,
            )
            SocialProvider.MAILISH_MAILRU -> {
                createMailruMail(login = loginHint)
            }
            SocialProvider.MAILISH_GOOGLE -> {
                createGoogleMail()
            }
            SocialProvider.MAILISH_OUTLOOK -> {
                createOutlookMail(login = loginHint)
            }
            SocialProvider.MAILISH_YAHOO -> {
                createYahooMail(login = loginHint)
            }
            // Rambler and other mail use the password flow and keep the defaults: no scope, no
            // browser and no extra parameters.
            SocialProvider.MAILISH_RAMBLER -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.MAIL_PASSWORD,
            )
            SocialProvider.MAILISH_OTHER -> SocialConfiguration(
                id = passportSocialConfiguration,
                type = ConfigurationType.MAIL_PASSWORD,
            )
        }

        /**
         * Only the seven social codes are recognised; any other string returns null.
         */
        fun getIdFromCode(code: String): SocialProvider? = when (code) {
            "vk" -> SocialProvider.SOCIAL_VKONTAKTE
            "ok" -> SocialProvider.SOCIAL_ODNOKLASSNIKI
            "mr" -> SocialProvider.SOCIAL_MAILRU
            "fb" -> SocialProvider.SOCIAL_FACEBOOK
            "gg" -> SocialProvider.SOCIAL_GOOGLE
            "tw" -> SocialProvider.SOCIAL_TWITTER
            "esia" -> SocialProvider.SOCIAL_ESIA
            else -> null
        }

        /**
         * Google mail is the only mail OAuth builder that requires a browser; it fixes
         * force_prompt to "1" and takes no login hint.
         */
        fun createGoogleMail(): SocialConfiguration = SocialConfiguration(
            id = SocialProvider.MAILISH_GOOGLE,
            type = ConfigurationType.MAIL_OAUTH,
            scope = "https://mail.google.com/",
            isBrowserRequired = true,
            extraQueryParams = mapOf(
                "force_prompt" to "1"
            ),
        )

        /**
         * The map holds a nullable login_hint value, and filterNotNullValues turns it into the
         * Map<String, String> that the field takes. isBrowserRequired keeps its false default.
         */
        fun createMailruMail(login: String?): SocialConfiguration = SocialConfiguration(
            id = SocialProvider.MAILISH_MAILRU,
            type = ConfigurationType.MAIL_OAUTH,
            extraQueryParams = mapOf(
                "application" to "mailru-o2-mail",
                "login_hint" to login
            ).filterNotNullValues(),
            scope = "userinfo mail.imap",
        )

        /**
         * Same shape as createMailruMail, with its own application name and scope.
         */
        fun createOutlookMail(login: String?): SocialConfiguration = SocialConfiguration(
            id = SocialProvider.MAILISH_OUTLOOK,
            type = ConfigurationType.MAIL_OAUTH,
            extraQueryParams = mapOf(
                "application" to "microsoft",
                "login_hint" to login
            ).filterNotNullValues(),
            scope = "wl.imap wl.offline_access",
        )

        /**
         * Same shape again, but scope is set to an empty string instead of the null default.
         */
        fun createYahooMail(login: String?): SocialConfiguration = SocialConfiguration(
            id = SocialProvider.MAILISH_YAHOO,
            type = ConfigurationType.MAIL_OAUTH,
            extraQueryParams = mapOf(
                "application" to "yahoo-mail-ru",
                "login_hint" to login
            ).filterNotNullValues(),
            scope = "",
        )
    }
}
