/*
 * Reports whether authorized and returns a token string that is never null.
 */
package auth.model

interface AuthState {
    fun isAuthorized(): Boolean
    fun getToken(): String
}
