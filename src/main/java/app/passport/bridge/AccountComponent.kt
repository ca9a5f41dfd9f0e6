/*
 * Declares an account component that provides an HttpUrlLoader, a CoroutineScope and addApi, which
 * returns an instance of the requested class. Its Factory builds the component from an auth URL,
 * cookies, a debug flag, stored credentials and a token.
 */
package app.passport.bridge

import app.account.CredentialsStorage
import app.http.HttpUrlLoader
import app.passport.account.CookieHelper
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

internal interface AccountComponent {
    fun getAccount(): HttpUrlLoader
    fun getScope(): CoroutineScope
    fun <T : Any> addApi(api: KClass<T>): T

    interface Factory {
        fun create(
            authUrl: String,
            cookieHelper: CookieHelper,
            isDebugBuild: Boolean,
            credentialsStorage: CredentialsStorage,
            token: String
        ): AccountComponent
    }
}
