/*
 * Adds the stored auth token to each request, both as a Bearer Authorization header and as an
 * X-Oauth-Token header, unless the request already carries both.
 */
package app.network.interceptors

import app.account.CredentialsStorage
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthorizationInterceptor(private val credentialsStorage: CredentialsStorage) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Authorization") != null && request.header("X-Oauth-Token") != null) {
            return chain.proceed(request)
        }

        val result = request.newBuilder()

        val headersBuilder = request.headers.newBuilder()
        val token = this.credentialsStorage.authToken
        // With a null or empty token, the request is rebuilt with its headers unchanged. Headers
        // are appended, so one already present keeps its value beside the new one.
        if (!token.isNullOrEmpty()) {
            headersBuilder.add("Authorization", "Bearer $token")
            headersBuilder.add("X-Oauth-Token", token)
        }
        result.headers(headersBuilder.build())
        return chain.proceed(result.build())
    }
}
