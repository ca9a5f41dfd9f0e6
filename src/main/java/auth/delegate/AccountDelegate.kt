package auth.delegate

import auth.model.PhoneData
import auth.model.UserInfo

/**
 * Async operations report their outcome through Result, while the login checks and the token and uid getters
 * are synchronous.
 */
interface AccountDelegate {

    fun isLoggedIn(): Boolean

    fun isAuthorized(): Boolean

    fun getAuthToken(): String?

    suspend fun getUserInfo(): Result<UserInfo?>

    suspend fun refreshToken(): Result<UserInfo?>

    suspend fun refreshUserInfo(): Result<UserInfo?>

    suspend fun loginWithCredentials(phoneNumber: PhoneData): Result<Unit>

    suspend fun logout(): Result<Unit>

    suspend fun unlink(): Result<Unit>

    fun getUid(): Long

    /** Opens the sign-in; success(null) when the user cancels. */
    suspend fun login(): Result<UserInfo?>

    /** Signs in with an account found on the device, opening the auto-login screen where needed. */
    suspend fun autoLogin(): Result<UserInfo?>

    suspend fun bindPhone(phoneData: PhoneData?): Result<Unit>

    /** Renews the stored credentials of the signed-in account. */
    suspend fun updateSession(): Result<Unit>
}
