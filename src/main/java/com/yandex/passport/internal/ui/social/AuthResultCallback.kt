/*
 * Callback for social sign-in results: one method takes the account with its social configuration
 * and two flags, the other takes only the account.
 */
package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.PassportAccount

interface AuthResultCallback {
    fun onAuthResult(
        isNew: Boolean,
        social: SocialConfiguration,
        onlyWebviewSupported: Boolean,
        account: PassportAccount
    )

    fun onAccountReceived(account: PassportAccount)
}
