/*
 * Suspending access to the current session, null when absent, plus a refresh request.
 */
package auth.delegate

import auth.model.Session

interface SessionProvider {

    suspend fun getSession(): Session?

    suspend fun refreshSession()
}
