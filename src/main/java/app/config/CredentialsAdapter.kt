/*
 * Presents build credentials as an AuthState: the token is the appId, and authorization follows
 * isDebuggable.
 */
package app.config

import auth.model.AuthState

/**
 * адаптер [BuildCredentials] в [AuthState]
 */
class CredentialsAdapter(private val buildCredentials: BuildCredentials) : AuthState {

    override fun getToken(): String = buildCredentials.appId

    override fun isAuthorized(): Boolean = buildCredentials.isDebuggable
}
