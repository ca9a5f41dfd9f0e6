/*
 * Sends a form-encoded UTF-8 POST over HttpURLConnection, after an optional configurator adjusts
 * the connection. It turns the status code or any thrown error into a Response.
 */
package app.network.http

import app.network.api.ConnectionConfigurator
import app.network.api.Response
import app.network.api.Transport
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpTransport(val configurator: ConnectionConfigurator?) : Transport {
    @Throws(IOException::class)
    override fun post(url: String, payload: String): Response {
        // Parsing or opening can throw before the try, so those errors propagate instead of
        // becoming a Response.
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            // The returned connection is ignored, so settings must be applied to the passed
            // instance.
            configurator?.configure(connection)

            connection.doOutput = true
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val os = connection.outputStream
            os.use {
                val dataBytes = payload.toByteArray(charset = Charsets.UTF_8)
                os.write(dataBytes)
                os.close()
            }
            // Reading responseCode waits for the server's reply after the body was written.
            Response(connection.responseCode, null)
        } catch (e: Throwable) {
            // Any Throwable, including one from the configurator, becomes code -1 with the error
            // attached.
            Response(-1, e)
        } finally {
            connection.disconnect()
        }
    }
}
