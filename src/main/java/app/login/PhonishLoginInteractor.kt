/*
 * Logs in a phonish passport account, which supports only the SDK login screen. Auto-login and
 * logging in with a given account throw NotImplementedError. startLogin opens the screen with the
 * phonish filter, and the result intent later arrives at onPassportLoginResult. That method clears
 * stale credentials, resolves the account, fetches the token and stores the account and token.
 */
package app.login

import android.content.Intent
import app.account.CredentialsStorage
import app.account.LogoutInteractor
import app.bradenix.network.toAccountInfo
import app.passport.account.createLoginIntent
import app.passport.account.PassportAccountHelper
import app.platform.activity.ActivityStarter
import auth.delegate.ErrorReporter
import auth.model.UserInfo
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.account.PassportAccount as h
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Авторизация фоннишным аккаунтом.
 */
class PhonishLoginInteractor(
    private val passportInteractor: PassportAccountHelper,
    logoutInteractor: LogoutInteractor,
    private val credentialsStorage: CredentialsStorage,
    private val activityStarter: ActivityStarter,
    metrica: ErrorReporter,
) : LoginInteractor(passportInteractor, logoutInteractor, credentialsStorage, metrica) {

    override suspend fun loginWithAccount(account: h): UserInfo {
        throw NotImplementedError("Autologin feature not implemented for phonish authorization")
    }

    override suspend fun onPassportLoginResult(intent: Intent): UserInfo {
        val uid = passportInteractor.getUidFromIntent(intent)
        // Runs before the account lookup, so a different stored uid is logged out even if the
        // lookup then fails.
        clearAccountCredentialsIfUidChanged(uid)

        val account = getAccount(uid)
        val getTokenRes = passportInteractor.getToken(uid)
        // A failed token fetch rethrows its cause, or an IllegalStateException if there is none,
        // and the account is not saved.
        if (getTokenRes.isFailure) {
            throw getTokenRes.exceptionOrNull()
                ?: IllegalStateException("Failed to load auth token for phonish account")
        }
        val token = getTokenRes.getOrDefault("")
        credentialsStorage.saveAccount(account)
        credentialsStorage.authToken = token
        // Phonish accounts store no login cookie, so the returned user info gets an empty one.
        return account.toAccountInfo("")
    }

    override fun autoLogin(): h? {
        throw NotImplementedError("Autologin feature not implemented for phonish authorization")
    }

    override fun startLogin() {
        val properties = LoginProperties(
            filter = passportInteractor.phonishProperties,
            theme = Theme.LIGHT,
            visualProperties = passportInteractor.uidOptions
        )
        val intent = passportInteractor.passportApi.createLoginIntent(passportInteractor.context, properties)
        // Uses request code 1001, the same code as the non-phonish startLogin.
        activityStarter.startActivityForResult(intent, 1001)
    }

}
