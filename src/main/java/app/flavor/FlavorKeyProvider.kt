/*
 * Provides the app's client credentials to the passport code as a CredentialsProvider.
 */
package app.flavor

import app.passport.account.ClientCredentials
import app.passport.account.CredentialsProvider

/**
 * Builds a new ClientCredentials object on every call.
 */
class FlavorKeyProvider : CredentialsProvider() {
    /**
     * Every returned object carries the same two fixed literal values.
     */
    override fun getCredentials(): ClientCredentials =
        ClientCredentials(
            clientId = "20u2HYCc58mHC8Sxhy/ap0kiB95JsrxNv4ZQjkE6VHdk18HBNiqxQ5ZBHRPNfDTR",
            clientSecret = "iR+mBJUG17CWDHSutfbX/fXb75wtwcmEasr4rGZbgB3DHSQ4dsoiplom4RxgPldM"
        )
}
