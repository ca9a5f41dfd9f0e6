/*
 * Logs in a non-phonish passport account. Both login entry points, the SDK result intent and a
 * directly passed account, end in loginWithPassportAccountData. That method first drops stale
 * credentials when the uid differs from the stored one. It then loads the authorization URL the
 * helper builds for the proxy URL and fetches the auth token, and only after both succeed writes
 * the account, login cookie and token to CredentialsStorage. startLogin and autoLogin only launch
 * passport activities through ActivityStarter, and the login screen's result comes back later
 * through onPassportLoginResult.
 */
package app.login

import android.content.Intent
import app.account.CredentialsStorage
import app.account.LogoutInteractor
import app.bradenix.network.getCookieManagerSafe
import app.bradenix.network.reportError
import app.bradenix.network.reportErrorDefaults
import app.bradenix.network.reportEventDefaults
import app.bradenix.network.toAccountInfo
import app.config.AppConfig
import app.http.HttpUrlLoader
import app.passport.account.CookieHelper
import app.passport.account.PassportAccountHelper
import app.passport.account.createAutoLoginIntent
import app.passport.account.createLoginIntent
import app.passport.account.tryAutoLogin
import app.platform.activity.ActivityStarter
import auth.delegate.ErrorReporter
import auth.model.UserInfo
import com.yandex.passport.api.AccountSelectionMode
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.account.PassportAccount as h
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.WebAmProperties

/**
 * Авторизация нефоннишным аккаунтом.
 */
class NeophonishLoginInteractor internal constructor(
    private val passportInteractor: PassportAccountHelper,
    logoutInteractor: LogoutInteractor,
    private val credentialsStorage: CredentialsStorage,
    private val appConfig: AppConfig,
    private val activityStarter: ActivityStarter,
    private val cookies: CookieHelper,
    private val httpUrlLoader: HttpUrlLoader,
    private val metrica: ErrorReporter,
) : LoginInteractor(passportInteractor, logoutInteractor, credentialsStorage, metrica) {

    /**
     * Skips the intent and uid lookup, so the given account goes straight into the shared flow,
     * including the uid-change check.
     */
    override suspend fun loginWithAccount(account: h): UserInfo {
        return loginWithPassportAccountData(account)
    }

    override suspend fun onPassportLoginResult(intent: Intent): UserInfo {
        // The uid is resolved through getAccount, which reports and rethrows failures, so an
        // unknown uid ends the login before any stored credentials are touched.
        val uid = passportInteractor.getUidFromIntent(intent)
        return loginWithPassportAccountData(getAccount(uid))
    }

    override fun autoLogin(): h? {
        val builder = AutoLoginProperties.Builder()
        // Auto-login may pick only a single matching account, filtered by the helper's
        // loginProperties.
        builder.mode = AccountSelectionMode.EXACTLY_ONE_ACCOUNT
        builder.filter = passportInteractor.loginProperties
        // The builder's filter is cast to AccountFilter and its four fields are copied into a new
        // instance for the properties built below.
        val filter = builder.filter as AccountFilter
        val accountFilter = AccountFilter(
            filter.primaryEnvironment,
            filter.secondaryEnvironment,
            filter.type,
            filter.partitionSet
        )
        // These properties follow the system theme and keep the single-account mode. The fourth
        // argument is left null.
        val autoLoginProperties = AutoLoginProperties(
            accountFilter,
            Theme.FOLLOW_SYSTEM,
            builder.mode,
            null
        )
        // Any exception from the auto-login attempt means no account could be determined, so null
        // is returned and no activity is launched.
        val loginResult = try {
            passportInteractor.passportApi.tryAutoLogin(
                passportInteractor.context,
                autoLoginProperties
            )
        } catch (e: java.lang.Exception) {
            return null
        }
        // The auto-login activity is started only when the dialog is to be shown, but the account
        // is returned either way.
        if (loginResult.isShowDialog) {
            val autoLoginActivityIntent = passportInteractor.passportApi.createAutoLoginIntent(
                passportInteractor.context,
                loginResult.account.uid,
                autoLoginProperties
            )
            // Request code 1004 differs from the 1001 used by startLogin, so the two activity
            // results can be told apart.
            activityStarter.startActivityForResult(autoLoginActivityIntent, 1004)
        }
        return loginResult.account
    }

    override fun startLogin() {
        // Unlike the phonish login, this screen gets WebAmProperties and uses the helper's
        // loginOptions as visual properties.
        val extraProperties = WebAmProperties(true)
        val properties = LoginProperties(
            filter = passportInteractor.loginProperties,
            theme = Theme.LIGHT,
            visualProperties = passportInteractor.loginOptions,
            webAmProperties = extraProperties
        )
        val intent = passportInteractor.passportApi.createLoginIntent(passportInteractor.context, properties)
        activityStarter.startActivityForResult(intent, 1001)
    }

    suspend fun loginWithPassportAccountData(account: h): UserInfo {
        val uid = account.uid.value
        // Runs before anything is stored, so a different previous account is logged out, or its
        // credentials are cleared, before the new one is saved.
        clearAccountCredentialsIfUidChanged(uid)

        val url = passportInteractor.getAuthorizationUrl(uid, appConfig.resolveProxyUrl())

        // An empty URL is reported together with the proxy URL and turned into an
        // IllegalStateException. Nothing has been saved at this point.
        if (url.isEmpty()) {
            metrica.reportErrorDefaults(
                tag = "NeophonishLoginInteractor",
                msg = "PassportSDK cannot provide authUrl for " +
                        appConfig.resolveProxyUrl()
            )
            val ex = IllegalStateException(
                "Empty auth url returned PassportSDK for " +
                        appConfig.resolveProxyUrl() + " while logining"
            )
            throw ex
        }

        // The events call this step a cookie exchange. On failure the result's own exception is
        // rethrown, or an IllegalStateException if it carries none.
        val loadUrlRes = httpUrlLoader.loadUrl(url)
        if (loadUrlRes.isFailure) {
            metrica.reportEventDefaults(name = "LoginFlow.CookieExchangeOtherError")
            metrica.reportError(
                tag = "NeophonishLoginInteractor",
                msg = "Failed to load cookie for neophonish account",
                tr = loadUrlRes.exceptionOrNull(),
            )
            throw loadUrlRes.exceptionOrNull()
                ?: IllegalStateException("Failed to load cookie for neophonish account")
        }

        // The token is fetched only after the URL has loaded. A failure is reported as an
        // invalid-token event and rethrown in the same way.
        val getTokenRes = passportInteractor.getToken(uid)
        if (getTokenRes.isFailure) {
            metrica.reportEventDefaults(name = "LoginFlow.CookieExchangeInvalidXTokenError")
            metrica.reportError(
                tag = "NeophonishLoginInteractor",
                msg = "Failed to load auth token for neophonish account",
                tr = getTokenRes.exceptionOrNull(),
            )
            throw getTokenRes.exceptionOrNull()
                ?: IllegalStateException("Failed to load auth token for neophonish account")
        }
        // The success event fires only when both the URL load and the token fetch succeeded.
        metrica.reportEventDefaults(name = "LoginFlow.CookieExchangeSuccess")

        val loginCookie = cookies.loginCookie
        // Both failure cases have already thrown here, so this yields the fetched token and the
        // empty default is not stored.
        val token = getTokenRes.getOrDefault("")
        credentialsStorage.saveAccount(account)
        credentialsStorage.accountLogin = loginCookie
        credentialsStorage.authToken = token

        // getCookieManagerSafe may return null, and in that case the cookie read below is skipped.
        val cookieManager = getCookieManagerSafe()
        // reads the WebView cookie for the host; the value itself is not used
        cookieManager?.getCookie("https://yandex.com/")

        // The cookie is read again for the returned UserInfo, with null turned into an empty
        // string.
        val newLoginCookie = cookies.loginCookie.orEmpty()

        return account.toAccountInfo(newLoginCookie)
    }

}
