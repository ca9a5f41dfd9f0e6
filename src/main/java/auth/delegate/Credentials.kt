/*
 * Supplies access and refresh tokens through suspending getters; either may be null.
 */
package auth.delegate

interface Credentials {

    suspend fun getToken(): String?

    suspend fun getRefreshToken(): String?
}
