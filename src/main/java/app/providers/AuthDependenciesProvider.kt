/*
 * Builds a new AuthDependencies on each call from the cookies handler, user session storage and
 * push acknowledgement in AppComponents.
 */
package app.providers

import app.account.AuthDependencies

class AuthDependenciesProvider(private val dependencies: AppComponents) : () -> Any {
    override fun invoke(): Any {
        return with(dependencies) {
            AuthDependencies(cookiesHandler, userSessionStorage, pushAck)
        }
    }
}
