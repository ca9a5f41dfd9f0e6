/*
 * Hook for adjusting an HttpURLConnection before any request body is written.
 */
package app.network.api

import java.net.HttpURLConnection

interface ConnectionConfigurator {
    fun configure(connection: HttpURLConnection): HttpURLConnection
}
