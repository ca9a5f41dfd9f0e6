/*
 * Holds a request's HTTP status, or -1 with the failure in error.
 */
package app.network.api

data class Response(val httpCode: Int = -1, val error: Any? = null)
