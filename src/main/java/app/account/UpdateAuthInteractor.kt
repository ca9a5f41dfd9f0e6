/*
 * Refreshes auth for the stored uid. Test builds and phonish accounts fetch a new token from
 * passport and save it as authToken, while other accounts ask passport for an authorization URL
 * for the proxy host and load it. Failures come back as Result.failure.
 */
package app.account

import app.config.AppConfig
import app.http.HttpUrlLoader
import app.passport.account.PassportAccountHelper
import auth.delegate.ErrorReporter
import app.platform.reportError

class UpdateAuthInteractor internal constructor(
    private val passportInteractor: PassportAccountHelper,
    private val credentialsStorage: CredentialsStorage,
    private val appConfig: AppConfig,
    private val urlLoader: HttpUrlLoader,
    private val metrica: ErrorReporter
) {
    suspend fun updateAuthCredentialsForUid(): Result<Unit> {
        if (!credentialsStorage.hasUid())
            return Result.failure(IllegalStateException("user is not authorized"))

        val uid = credentialsStorage.uid

        return if (appConfig.isTestBuild || appConfig.accountType == AccountType.PHONISH) {

            // A token failure is reported and returned, and success yields Result.success(Unit).
            passportInteractor.getToken(uid).onSuccess {
                credentialsStorage.authToken = it
            }.exceptionOrNull()?.let {
                metrica.reportError("PassportSDK failed to update auth token", it)

                Result.failure(it)
            } ?: Result.success(Unit)
        } else {
            updateAuthCookies(uid)
        }
    }

    suspend fun updateAuthCookies(uid: Long): Result<Unit> {
        // An empty URL falls through to the run block, while a failed load is returned as it is,
        // without a report.
        return passportInteractor.getAuthorizationUrl(uid, appConfig.resolveProxyUrl()).takeIf { it.isNotEmpty() }?.let {
            urlLoader.loadUrl(it)
        } ?: run {
            metrica.reportError("UpdateAuthInteractor", "PassportSDK cannot provide authUrl for ${appConfig.resolveProxyUrl()}")

            Result.failure(IllegalStateException("Empty auth url returned PassportSDK for ${appConfig.resolveProxyUrl()} while updating auth cookies"))
        }
    }
}
