package app.config

import auth.model.AuthState

/**
 * адаптер [BuildCredentials] в [AuthState]
 */
class CredentialsAdapter(private val buildCredentials: BuildCredentials) : AuthState {

    /**
     * token maps straight to appId; nothing is added or checked.
     */
    override val token: String
        get() = buildCredentials.appId

    override val isAuthorized: Boolean
        get() = buildCredentials.isDebuggable
}
