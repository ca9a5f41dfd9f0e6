/*
 * Gives access to a SessionProvider and offers a shared empty one whose getSession returns null
 * and whose refreshSession does nothing.
 */
package app.state

import auth.delegate.SessionProvider
import auth.model.Session

interface ProviderSource {

    val provider: SessionProvider

    object StateSourceDefaults {

        /**
         * пустой источник: сессии нет, обновление ничего не делает
         */
        @JvmField
        val EMPTY_SOURCE: SessionProvider = object : SessionProvider {

            override suspend fun getSession(): Session? {
                return null
            }

            override suspend fun refreshSession() {
            }
        }
    }
}
