/*
 * Wraps sign-in, silent sign-in, phone binding, sign-out and user lookup as Result values, and
 * sends events and errors to the ErrorReporter. Flows that need a screen start an activity through
 * an interactor, then suspend on ResultAwaiter with a request code and map what comes back. Each
 * try/catch rethrows CancellationException, so coroutine cancellation reaches the caller instead
 * of becoming a failure Result. The uid and token come from CredentialsStorage. The last four
 * overrides only forward to these flows.
 */
package app.account

import app.bradenix.network.reportEventDefaults
import app.bradenix.network.toAccountInfo
import app.login.LoginInteractor
import app.passport.account.PassportAccountHelper
import app.passport.account.getPassportAccount
import app.platform.activity.ResultAwaiter
import auth.delegate.AccountDelegate
import auth.delegate.ErrorReporter
import auth.model.PhoneData
import auth.model.UserInfo
import java.util.concurrent.CancellationException

class AccountDelegateImpl(
    private val userInfoInteractor: AuthDependencies,
    private val loginInteractor: LoginInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val updateAuthInteractor: UpdateAuthInteractor,
    private val bindPhoneInteractor: BindPhoneInteractor,
    private val activityResultDispatcher: ResultAwaiter,
    private val passportInteractor: PassportAccountHelper,
    private val credentialsStorage: CredentialsStorage,
    private val metrica: ErrorReporter
) : AccountDelegate {

    /**
     * The token is read from storage as it is, with no network call.
     */
    override fun getAuthToken(): String? = credentialsStorage.authToken

    override suspend fun getUserInfo(): Result<UserInfo?> {
        val result = try {
            val credentials = userInfoInteractor.credentialsStorage
            // Without a stored uid there is no account to look up, so the result is success(null)
            // rather than a failure.
            if (credentials.hasUid()) {
                val passport = userInfoInteractor.passportInteractor
                val uid = credentials.uid
                // passportUid is called inside with(passport) so that it resolves against the
                // helper when it converts the stored uid.
                val account = passport.passportApi.getPassportAccount(with(passport) { uid.passportUid() })
                Result.success(account.toAccountInfo(""))
            } else {
                Result.success(null)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        // onFailure returns the same Result, so the error is reported and then handed to the
        // caller unchanged.
        return result.onFailure {
            metrica.reportError("AccountDelegateImpl", "Exception while getting userInfo", it)
        }
    }

    override suspend fun login(): Result<UserInfo?> {
        metrica.reportEventDefaults("LoginFlow.DidStart")
        loginInteractor.startLogin()
        // Suspends until a result for request code 1001 arrives; DidFinish is sent once this
        // returns, whatever the outcome.
        val result = activityResultDispatcher.awaitResult(1001)
        metrica.reportEventDefaults("LoginFlow.DidFinish")
        return result.let {
            // There are three outcomes: a result that is not OK means the user backed out and
            // gives success(null); OK with no data gives UserNotFoundException; OK with data goes
            // on to the Passport result handler.
            if (!it.isResultOk || it.data == null) {
                if (it.isResultOk) {
                    metrica.reportEventDefaults("LoginFlow.DidNotFoundAccount")
                    Result.failure(AccountException.UserNotFoundException)
                } else {
                    metrica.reportEventDefaults("LoginFlow.DidCancel")
                    Result.success(null)
                }
            } else {
                val loginResult = try {
                    // The !! is covered by the data == null check that sends that case to the
                    // other branch.
                    val userInfo = loginInteractor.onPassportLoginResult(it.data!!)
                    metrica.reportEventDefaults("LoginFlow.AuthRequestSuccess")
                    Result.success(userInfo)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    Result.failure(e)
                }
                loginResult.onFailure {
                    metrica.reportError("AccountDelegateImpl", "Failed to login user", it)
                    // The event carries the message, or toString() when the message is null, so
                    // "desc" always has a value.
                    metrica.reportEvent(
                        "LoginFlow.AuthRequestError",
                        mapOf("desc" to (it.message ?: it.toString()))
                    )
                }
            }
        }
    }

    /**
     * Tries a silent sign-in first and awaits code 1004 only when no account comes back; the
     * result is then mapped as in login, but no events are sent.
     */
    override suspend fun autoLogin(): Result<UserInfo?> {
        val account = loginInteractor.autoLogin()
        return if (account != null) {
            val loginResult = try {
                Result.success(loginInteractor.loginWithAccount(account))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
            loginResult.onFailure {
                metrica.reportError("AccountDelegateImpl", "Failed to autologin user", it)
            }
        } else {
            val result = activityResultDispatcher.awaitResult(1004)
            result.let {
                if (!it.isResultOk || it.data == null) {
                    if (it.isResultOk) {
                        Result.failure(AccountException.UserNotFoundException)
                    } else {
                        Result.success(null)
                    }
                } else {
                    val loginResult = try {
                        Result.success(loginInteractor.onPassportLoginResult(it.data!!))
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        Result.failure(e)
                    }
                    loginResult.onFailure {
                        metrica.reportError("AccountDelegateImpl", "Failed to login user", it)
                    }
                }
            }
        }
    }

    override suspend fun bindPhone(phoneData: PhoneData?): Result<Unit> {
        // If startBindPhone throws, for example because no uid is stored, this returns a failure
        // before any result is awaited.
        val loginResult = try {
            bindPhoneInteractor.startBindPhone(phoneData)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        if (loginResult.isFailure) {
            return loginResult
        }
        // 1002 is the request code BindPhoneInteractor starts the bind-phone activity with.
        val result = activityResultDispatcher.awaitResult(1002)

        // Unlike login, a result that is not OK is a failure here, not success(null).
        return if (!result.isResultOk) {
            Result.failure(Throwable("User cancelled phone binding"))
        } else {
            // A missing intent, missing extras, a missing key or an empty string all lead to
            // failure; only a non-empty "phone-number" succeeds.
            if (result.data?.extras?.getString("phone-number").isNullOrEmpty()) {
                Result.failure(Throwable("Result intent hasn't extra phone number data"))
            } else {
                Result.success(Unit)
            }
        }
    }

    override suspend fun logout(): Result<Unit> {
        metrica.reportEventDefaults("LogoutFlow.DidStart")
        // logout already returns a Result, so there is no try/catch here; the code only reports
        // and passes it on.
        val result = logoutInteractor.logout()
        result.onSuccess {
            metrica.reportEventDefaults("LogoutFlow.LogoutRequestSuccess")
        }.onFailure {
            metrica.reportError("AccountDelegateImpl", "Failed to logout user", it)
            metrica.reportEvent("LogoutFlow.LogoutRequestError", mapOf("desc" to (it.message ?: it.toString())))
        }
        return result
    }

    override fun isAuthorized(): Boolean {
        // True when a uid is stored and its saved id differs from the current one
        val currentId = userInfoInteractor.idProvider.getId() ?: ""
        val storedId = userInfoInteractor.credentialsStorage.storedId ?: ""
        val sameId = currentId == storedId
        return userInfoInteractor.credentialsStorage.hasUid() && !sameId
    }

    /**
     * Forwards directly; unlike the other flows, nothing is reported here.
     */
    override suspend fun updateSession(): Result<Unit> = updateAuthInteractor.updateAuthCredentialsForUid()

    override fun isLoggedIn(): Boolean {
        // Any test build counts as logged in; otherwise only PHONISH does, and NEO_PHONISH does
        // not.
        val appConfig = passportInteractor.appConfig
        return appConfig.isTestBuild || appConfig.accountType == app.account.AccountType.PHONISH
    }

    override fun getUid(): Long = credentialsStorage.uid

    /** The interface's names for the jobs above: a new sign-in, a silent one, binding a phone, signing out. */
    override suspend fun refreshToken(): Result<UserInfo?> = login()

    override suspend fun refreshUserInfo(): Result<UserInfo?> = autoLogin()

    override suspend fun loginWithCredentials(phoneNumber: PhoneData): Result<Unit> = bindPhone(phoneNumber)

    override suspend fun unlink(): Result<Unit> = logout()

    /**
     * Sealed, so callers can match failure types exhaustively; UserNotFoundException is an object,
     * so every failure shares one instance.
     */
    sealed class AccountException(message: String) : Exception(message) {
        object UserNotFoundException :
            AccountException("User account not found")
    }
}
