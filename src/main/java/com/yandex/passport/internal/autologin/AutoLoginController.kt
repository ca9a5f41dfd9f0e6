/*
 * Marks accounts as enabled for auto-login in preference storage and requests a client token for
 * an account using credentials for its environment. Enabling sets a flag on each given account and
 * then a global flag. A token request reports failure as false instead of throwing.
 */
package com.yandex.passport.internal.autologin

import android.annotation.SuppressLint
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.tokens.TokenProvider
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.storage.PreferenceStorage

class AutoLoginController(
    private val clientTokenGettingInteractor: TokenProvider,
    private val preferenceStorage: PreferenceStorage,
    private val properties: PassportProperties
) {
    fun enableAutoLogin(masterAccounts: List<PassportAccount>) {
        masterAccounts.forEach {
            preferenceStorage.accountPreference(it.uid).autoLoginEnabled = true
        }
        // The global flag is set even when the list is empty.
        preferenceStorage.hasAutoLoginEnabled = true
    }

    fun isAutoLoginEnabled(account: PassportAccount) = preferenceStorage.accountPreference(account.uid).autoLoginEnabled

    @SuppressLint("CheckResult")
    fun requestAutoLoginToken(masterAccount: PassportAccount): Boolean {
        try {
            // With no credentials for the account's environment, no token can be requested.
            val credentials = properties.getCredentials(masterAccount.uid.environment)
                ?: return false

            // The token is discarded, so true only means that fetchToken returned without
            // throwing.
            clientTokenGettingInteractor.fetchToken(masterAccount, credentials, properties, null)
            return true
        } catch (ex: Exception) {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "Error get auth token", ex)
            }
            return false
        }
    }
}
