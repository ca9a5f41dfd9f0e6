package app.passport.bridge

import app.account.CredentialsStorage
import app.http.HttpUrlLoader
import app.passport.account.CookieHelper
import q.j0.b
import r.a.j0

interface AccountComponent {
    fun getAccount(): HttpUrlLoader
    fun getScope(): j0
    fun <T> runWithScope(block: b<out T>): T

    /**
     * Each component is bound to the auth URL, token, cookie helper and storage given here.
     */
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
