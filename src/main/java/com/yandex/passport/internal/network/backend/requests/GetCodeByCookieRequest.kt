/*
 * Exchanges a stored cookie for an authorization code from the Passport backend. RequestFactory
 * builds a form request carrying the cookie as headers and the environment's client credentials as
 * form fields. The BackendRequest base sends it, and SerializerResponseTransformer parses the body
 * into Result or DefaultErrorResponse. ResultTransformer then turns a success into an AuthCode and
 * a failure into an exception.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import app.bradenix.network.asException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * The base class is wired with the JSON serializers for both the success and error shapes, so the
 * parsed value reaching ResultTransformer is already typed.
 */
class GetCodeByCookieRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<GetCodeByCookieRequest.Params, GetCodeByCookieRequest.Result, DefaultErrorResponse, AuthCode>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = SerializerResponseTransformer(
        responseSerializer = Result.serializer(),
        errorDataSerializer = DefaultErrorResponse.serializer()
    ),
    resultTransformer = resultTransformer
) {

    /**
     * The base class calls this factory to turn Params into the OkHttp request before sending it.
     */
    override fun getRequestBuilder() = requestFactory

    /**
     * The environment selects both the backend base URL and the credentials, and the cookie
     * supplies both client headers.
     */
    data class Params(
        val environment: Environment,
        val cookie: Cookie
    )

    /**
     * Only code and expires_in reach AuthCode; status is parsed but not passed on.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("code") val codeValue: String,
        @SerialName("expires_in") val expiresIn: Int
    )

    class RequestFactory internal constructor(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: CredentialsProvider
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            // Credentials are looked up per environment, so each environment sends its own
            // client_id and client_secret pair.
            val account = masterCredentialsProvider.getCredentials(params.environment)
            // A cookie with null cookies fails here with IllegalStateException, before any request
            // is built or sent.
            val cookieValue = checkNotNull(params.cookie.cookies)

            return FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).run {
                // This path is appended to the base URL from the environment's backend config.
                addPathSegments("/1/bundle/auth/oauth/code_for_am/")

                addHeader("Ya-Client-Cookie", cookieValue)
                addHeader("Ya-Client-Host", params.cookie.host)

                addFormField("client_id", account.getPrimaryName())
                addFormField("client_secret", account.getSecondaryName())

                // The with block puts commonBackendQuery in scope so its addCommonQueryItems can
                // add the shared query items to this builder.
                with(commonBackendQuery) {
                    addCommonQueryItems()
                }

                buildRequest()
            }
        }
    }

    class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, DefaultErrorResponse, AuthCode> {

        override fun transform(
            params: Params,
            networkResult: NetworkResult<Result, DefaultErrorResponse>
        ): AuthCode = when (networkResult) {
            is NetworkResult.NetworkResultSuccess -> with(networkResult.value as Result) {
                // The environment comes from the request params rather than the response, so the
                // code stays tied to the environment it was requested for.
                AuthCode(
                    environment = params.environment,
                    codeValue = codeValue,
                    expiresIn = expiresIn
                )
            }
            is NetworkResult.NetworkResultFailure -> with(networkResult.value) {
                // The first backend error is thrown as its exception
                for (error in errors) {
                    error.asException()
                }
                // Reached when the loop finishes without leaving the method, including when errors
                // is empty.
                throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
            }
        }
    }
}
