/*
 * Assembles an OkHttp request from a CommonUrl. The constructor copies the host, an optional port
 * and the scheme into an HttpUrl builder. Callers then add path segments, query parameters and
 * headers, and buildRequest produces a GET. Every request starts with a User-Agent header.
 * Subclasses reuse the same URL and request builders and override buildRequest to set a method and
 * body. Null header and query values are ignored.
 */
package com.yandex.passport.common.network

import android.net.Uri
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.common.util.UserAgent
import okhttp3.HttpUrl
import okhttp3.Request

open class RequestBuilder(
    url: CommonUrl,
) {

    protected val requestBuilder = Request.Builder()
        .header("User-Agent", UserAgent.USER_AGENT_HEADER_VALUE)

    protected val urlBuilder = HttpUrl.Builder()

    init {
        urlBuilder.host(url.decodedHost)

        val authority = url.authority
        // The port is the text after the colon that findPortColonIndex locates. A result of -1
        // means no port, so HttpUrl uses the scheme's default.
        val endPort = CommonUrl.findPortColonIndex(authority)
        var port = -1
        if (endPort != -1) {
            // The port text is percent-decoded first. A non-numeric result only logs a warning and
            // leaves port at -1.
            val portString = Uri.decode(authority.substring(endPort + 1))
            try {
                port = portString.toInt()
            } catch (nfe: NumberFormatException) {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.WARNING, null, "Error parsing port string: $portString", nfe)
                }
            }
        }

        // Only a valid positive port from the authority is applied.
        if (port > 0) {
            urlBuilder.port(port)
        }

        urlBuilder.scheme(url.scheme)
    }

    /**
     * Creates new instance of GET request.
     */
    open fun buildRequest(): Request {
        requestBuilder.url(urlBuilder.build())
        return requestBuilder.build()
    }

    fun addHeader(name: String, value: String?) {
        if (value != null) {
            // header replaces any existing value with the same name, including the default
            // User-Agent.
            requestBuilder.header(name, value)
        }
    }

    fun addPathSegments(path: String) {
        // With a leading slash dropped, "/a/b" and "a/b" both add the segments a and b.
        val correctedPath = if (path.startsWith("/")) {
            path.substring(1)
        } else {
            path
        }
        urlBuilder.addPathSegments(correctedPath)
    }

    fun addQueryParameter(name: String, value: String?) {
        if (value != null) {
            urlBuilder.addQueryParameter(name, value)
        }
    }

    fun addHeaders(map: Map<String, String>) {
        for ((key, value) in map) {
            addHeader(key, value)
        }
    }
}
