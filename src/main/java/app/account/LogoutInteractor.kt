/*
 * Signs the stored account out of passport and, on success, wipes the saved credentials. logout
 * picks a path: test builds and phonish accounts go straight to
 * dropAccountTokenAndClearCredentials, which opens the passport logout screen and waits for its
 * result. Other accounts go through clearAuthCookiesAndCredentials, which loads a passport logout
 * URL built from the proxy host's top-level domain and the yandexuid cookie, and runs the screen
 * step only if that load succeeds. Progress and failures go to the ErrorReporter as LogoutFlow
 * events.
 */
package app.account

import app.config.AppConfig
import app.http.HttpUrlLoader
import app.passport.account.CookieHelper
import app.passport.account.PassportAccountHelper
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import app.platform.extractTopLevelDomain
import auth.delegate.ErrorReporter
import app.platform.reportEvent
import app.passport.account.logoutContract
import com.yandex.passport.api.AuthResult
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.properties.LogoutProperties

class LogoutInteractor internal constructor(
    private val passportInteractor: PassportAccountHelper,
    private val credentialsStorage: CredentialsStorage,
    private val appConfig: AppConfig,
    private val cookies: CookieHelper,
    private val httpUrlLoader: HttpUrlLoader,
    private val metrica: ErrorReporter,
    private val activityStarter: ActivityStarter,
    private val activityResultDispatcher: ResultAwaiter,
) {
    companion object {
        private const val PASSPORT_LOGOUT_REQUEST_CODE = 1005
    }

    suspend fun logout(): Result<Unit> {
        // Fails before any request or screen when no account is saved.
        if (!credentialsStorage.hasUid()) return Result.failure(IllegalStateException("Has no uid to logout"))

        return if (appConfig.isTestBuild || appConfig.accountType == AccountType.PHONISH) {
            dropAccountTokenAndClearCredentials()
            // Sent once the screen returns, whatever result it gave.
            metrica.reportEvent("LogoutFlow.DidFinish")

            Result.success(Unit)
        } else {
            clearAuthCookiesAndCredentials()
        }
    }

    suspend fun clearAuthCookiesAndCredentials(): Result<Unit> {
        val tld = appConfig.resolveProxyUrl().extractTopLevelDomain()

        if (tld.isEmpty())
            return Result.failure(IllegalStateException("Can't extract tld from ${appConfig.resolveProxyUrl()}"))

        // An absent cookie and an empty one both end in the failure below.
        val identifier = cookies.getCookieValue("yandexuid")?.takeIf { it.isNotEmpty() }

        if (identifier.isNullOrEmpty()) {
            metrica.reportEvent("LogoutFlow.DidNotFindAuthCookies")

            return Result.failure(IllegalStateException("Can't find auth cookie for ${appConfig.resolveProxyUrl()}"))
        }

        val passportHost = passportInteractor.passportTag
        val tldDotYandex = ".yandex."

        // The "passport.frontend.url" setting: passport pages on this machine (the local stand-in)
        // in place of the site's.
        val passportUrl = System.getProperty("passport.frontend.url") ?: "https://$passportHost$tldDotYandex$tld"
        val url = "$passportUrl/passport?mode=logout&yu=$identifier"
        metrica.reportEvent("LogoutFlow.DidStartLogoutRequests")

        // The load's own Result is returned, so the screen step inside onSuccess cannot change it.
        return httpUrlLoader.loadUrl(url).onSuccess {
            dropAccountTokenAndClearCredentials()

            metrica.reportEvent("LogoutFlow.DidFinish", mapOf("host" to passportHost))
        }.onFailure {
            metrica.reportError("LogoutInteractor", "Logout failed", it)
        }
    }

    suspend fun dropAccountTokenAndClearCredentials() {
        val uid = credentialsStorage.uid

        val logoutPropertiesBuider = LogoutProperties.LogoutPropertiesBuilder()


        // Debug builds leave isPhonish at the builder's default.
        if (!passportInteractor.appConfig.isDebugBuild) {

            logoutPropertiesBuider.isPhonish = true
        }
        logoutPropertiesBuider.uid = passportInteractor.toPassportUid(uid)

        logoutPropertiesBuider.environment = Theme.LIGHT
        logoutPropertiesBuider.isOnboarding = true

        val logoutContract = passportInteractor.passportApi.logoutContract

        // The builder carries the uid set above, the theme and the two flags, and no source.
        val startRegistrationIntent = logoutContract.createIntent(
            passportInteractor.context,
            logoutPropertiesBuider
        )

        // The same request code ties the started activity to the awaited result.
        activityStarter.startActivityForResult(startRegistrationIntent, PASSPORT_LOGOUT_REQUEST_CODE)
        val result = activityResultDispatcher.awaitResult(PASSPORT_LOGOUT_REQUEST_CODE)
        val authResult = passportInteractor.passportApi.logoutContract.parseResult(result.resultCode, result.data)

        // Reported without the exception attached.
        if (authResult is AuthResult.FailedWithException) {
            passportInteractor.metrica.reportError("PassportInteractor", "Passport exception while logout from passport", null)
        }
        // Credentials are cleared only for the Success outcome; any other result leaves them stored.
        if (authResult is AuthResult.Success) {
            credentialsStorage.clear()
        }
    }
}
