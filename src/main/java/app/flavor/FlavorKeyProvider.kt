package app.flavor

import app.passport.account.ClientCredentials
import app.passport.account.CredentialsProvider

/**
 * The getter builds a new ClientCredentials object on every read of credentials.
 */
class FlavorKeyProvider : CredentialsProvider() {
    override val credentials: ClientCredentials
        get() = ClientCredentials(
            clientId = "20u2HYCc58mHC8Sxhy/ap0kiB95JsrxNv4ZQjkE6VHdk18HBNiqxQ5ZBHRPNfDTR",
            clientSecret = "iR+gFDET75WJMZWjdswY/vQy27tcejlZkyg5jMRfnQ4CFLY2aevagwgc3ZruDfbI"
        )
}
