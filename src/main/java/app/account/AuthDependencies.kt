package app.account

import app.passport.account.CookieHelper
import app.passport.account.PassportAccountHelper

/**
 * Bundles the passport helpers and credential store for passing together.
 */
class AuthDependencies(
    val passportCookies: CookieHelper,
    val credentialsStorage: CredentialsStorage,
    val passportInteractor: PassportAccountHelper
) {
    /** Gives the current id: the login cookie the passport left for the proxy host. */
    val idProvider: CookieHelper get() = passportCookies
}
