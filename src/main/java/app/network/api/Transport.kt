/*
 * Abstraction that POSTs a string payload and reports the outcome as a Response.
 */
package app.network.api

import java.io.IOException

interface Transport {
    @Throws(IOException::class)
    fun post(url: String, payload: String): Response
}
