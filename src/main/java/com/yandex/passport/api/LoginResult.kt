package com.yandex.passport.api

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.network.response.PaymentAuthArguments

/**
 * How a sign-in screen ended, as it is handed back to the one who started it.
 */
public sealed class LoginResult {

    /**
     * The user signed in to the account [uid] ([account], where it is known) from the screen
     * [loginAction].
     */
    public data class LoggedIn @JvmOverloads constructor(
        val uid: Uid,
        val account: AccountParcelable?,
        val loginAction: LoginScreen,
        val additionalActionResponse: String? = null,
        val paymentAuthArguments: PaymentAuthArguments? = null,
        val phoneNumber: String? = null,
    ) : LoginResult()

    /** The user left the screen. */
    public object Cancelled : LoginResult()

    /** The screen closed itself without a sign-in. */
    public object Dismissed : LoginResult()

    /** The sign-in failed with [throwable]. */
    public data class Failed(val throwable: Throwable) : LoginResult()

    /** The screen asks its starter to open [url] for [purpose]. */
    public data class OpenUrl(val url: CommonUrl, val purpose: String) : LoginResult()
}
