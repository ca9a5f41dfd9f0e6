/*
 * Builds an AccountComponent by passing every argument unchanged to NetworkComponentImpl, together
 * with the Android context fixed at construction. The implementation's coroutine scope is left at
 * its default.
 */
package app.network.factory

import android.content.Context
import app.account.CredentialsStorage
import app.passport.account.CookieHelper
import app.passport.bridge.AccountComponent

internal class NetworkComponentFactory(private val context: Context) : AccountComponent.Factory {
    override fun create(
        baseUrl: String,
        passportCookies: CookieHelper,
        loggingEnabled: Boolean,
        credentialsStorage: CredentialsStorage,
        userAgent: String
    ): AccountComponent {
        // Each call creates a new component with its own HTTP client.
        return NetworkComponentImpl(
            context = context,
            baseUrl = baseUrl,
            passportCookies = passportCookies,
            loggingEnabled = loggingEnabled,
            credentialsStorage = credentialsStorage,
            userAgent = userAgent,
        )
    }
}
