package com.yandex.passport.internal.network.client

import com.yandex.passport.common.account.MasterToken
import okhttp3.Response

/**
 * The response handlers the mail sign-ins pass to [BackendClient.execute], under the names they
 * read them by.
 */
object ResponseParsers {
    /** The master token of a mail account's sign-in. */
    @JvmField
    val MAILISH_AUTH: (Response) -> MasterToken = ParseMasterTokenByMailishAuthResponse
}

/** [ParseMasterTokenByMailishAuthResponse] under the name the mail server sign-in reads it by. */
object MailishAuthResponseParser : (Response) -> MasterToken by ParseMasterTokenByMailishAuthResponse
