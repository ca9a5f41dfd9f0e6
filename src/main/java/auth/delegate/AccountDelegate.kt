package auth.delegate

import auth.model.PhoneData
import auth.model.UserInfo

/**
 * Async operations report their outcome through Result, while the login checks and the uid getter
 * are synchronous.
 */
interface AccountDelegate {

    fun isLoggedIn(): Boolean

    fun isAuthorized(): Boolean

    fun getUid(): String

    suspend fun getUserInfo(): Result<UserInfo>

    suspend fun refreshToken(): Result<UserInfo>

    suspend fun refreshUserInfo(): Result<UserInfo>

    suspend fun loginWithCredentials(phoneNumber: PhoneData): Result<Unit>

    suspend fun logout(): Result<Unit>

    suspend fun unlink(): Result<Unit>

    fun getTokenExpiry(): Long
}
