package com.yandex.passport.internal.ui.social.gimap

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the mail sign-in screens have gathered so far: the address, its password, the IMAP and SMTP
 * server settings and the environment the account is signed in to.
 */
@Parcelize
data class GimapParams(
    @JvmField
    val email: String?,
    @JvmField
    val password: String?,
    @JvmField
    val imapSettings: GimapServerSettings,
    @JvmField
    val smtpSettings: GimapServerSettings,
    @JvmField
    val environment: Environment,
) : Parcelable {

    /** [imapSettings] under the name the sign-in by servers reads them by. */
    @IgnoredOnParcel
    @JvmField
    val extAuthCredits: GimapServerSettings = imapSettings

    /** [smtpSettings] under the name the sign-in by servers reads them by. */
    @IgnoredOnParcel
    @JvmField
    val settings: GimapServerSettings = smtpSettings

    /** The part of [email] after its "@", or null without an address or an "@". */
    val domain: String?
        get() = email?.substringAfter('@', "")?.takeIf { it.isNotEmpty() }

    companion object {

        /** Settings with nothing entered. */
        @JvmStatic
        fun empty(email: String?, environment: Environment): GimapParams {
            val none = GimapServerSettings(null, null, null, null, null)
            return GimapParams(email, null, none, none, environment)
        }

        /**
         * [copy] in the form the screens call it by: each set bit of [mask] (1 = email, 2 = password,
         * 4 = IMAP settings, 8 = SMTP settings, 16 = environment) keeps the value [params] holds, and
         * the argument in its place is ignored.
         */
        @JvmStatic
        fun `copy$default`(
            params: GimapParams,
            email: String?,
            password: String?,
            imapSettings: GimapServerSettings?,
            smtpSettings: GimapServerSettings?,
            environment: Environment?,
            mask: Int,
        ): GimapParams = params.copy(
            email = if (mask and 1 != 0) params.email else email,
            password = if (mask and 2 != 0) params.password else password,
            imapSettings = if (mask and 4 != 0) params.imapSettings else imapSettings!!,
            smtpSettings = if (mask and 8 != 0) params.smtpSettings else smtpSettings!!,
            environment = if (mask and 16 != 0) params.environment else environment!!,
        )
    }
}
