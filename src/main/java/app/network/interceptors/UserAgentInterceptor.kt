/*
 * Adds Accept-Encoding: gzip and the configured User-Agent to each request, unless both headers
 * are already present.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If only one of the two is present, both are still added, appending a second value to the
        // existing one.
        if (request.header("Accept-Encoding") != null && request.header("User-Agent") != null) {
            return chain.proceed(request)
        }

        val result = request.newBuilder()

        val headersBuilder = request.headers.newBuilder()
        headersBuilder.add("Accept-Encoding", "gzip")
        headersBuilder.add("User-Agent", userAgent)
        result.headers(headersBuilder.build())
        return chain.proceed(result.build())
    }
}
