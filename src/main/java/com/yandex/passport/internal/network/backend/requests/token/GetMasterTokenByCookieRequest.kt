/*
 * Exchanges a browser session cookie for a master token through the passport backend's
 * token_by_sessionid endpoint. RequestFactory turns Params into a form POST, ResponseTransformer
 * decodes the reply as either a Result or a MultipleErrorResponse, and ResultTransformer turns
 * that into a MasterToken or throws. The BackendRequest base class is given these pieces and runs
 * them in that order.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.requests.getPrimaryName
import com.yandex.passport.internal.network.backend.requests.getSecondaryName
import com.yandex.passport.internal.network.backend.requests.primaryName
import com.yandex.passport.internal.network.backend.requests.secondaryName
import app.bradenix.network.readResponseBody
import app.bradenix.network.asException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ApiResponseSerializer
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.MultipleErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.transformers.AccessTokenResponse
import com.yandex.passport.internal.network.exception.NetworkException2
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.Response

/**
 * Type arguments, in order: the input, the parsed success body, the parsed error body, and the
 * value handed to callers.
 */
internal class GetMasterTokenByCookieRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<
        GetMasterTokenByCookieRequest.Params,
        GetMasterTokenByCookieRequest.Result,
        MultipleErrorResponse,
        MasterToken,
        >(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer) {

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: CredentialsProvider,
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(request: Params): Request {
            // Credentials and base URL both come from request.environment, so the client pair
            // always matches the host being called.
            val masterAccount = masterCredentialsProvider.getCredentials(request.environment)
            val cookie = request.cookie
            // Fall back to extracting the session id from the cookie itself
            val sessionId = cookie.sessionId ?: cookie.extractSessionId()
            ?: error("missed sessionid for cookies")

            val builder = FormRequestBuilder(requestCreator.getBackendConfig(request.environment).baseUrl).apply {
                addPathSegments("/1/bundle/oauth/token_by_sessionid")
                // The host comes from the cookie, and only the session id, not the whole cookie,
                // is sent in the cookie header.
                addHeader("Ya-Client-Host", cookie.getHost())
                addHeader("Ya-Client-Cookie", sessionId)
                addFormField("client_id", masterAccount.getPrimaryName())
                addFormField("client_secret", masterAccount.getSecondaryName())

                // track_id is added only when the caller has one; a null trackId leaves the field
                // out.
                request.trackId?.let {
                    addFormField("track_id", it)
                }
            }
            // This runs before buildRequest, so whatever it adds to the builder ends up in the
            // request.
            commonBackendQuery.execute(builder)

            return builder.buildRequest()
        }
    }

    class ResponseTransformer() : com.yandex.passport.internal.network.backend.ResponseTransformer<Result, MultipleErrorResponse> {
        override fun parse(response: Response): NetworkResult<Result, MultipleErrorResponse> {
            // The body is decoded by ApiResponseSerializer into a NetworkResult holding either
            // Result or MultipleErrorResponse.
            val body = readResponseBody(response)
            return ErrorResponseJson.json.decodeFromString(
                ApiResponseSerializer(serializer<Result>(), serializer<MultipleErrorResponse>()),
                body,
            )
        }
    }

    class ResultTransformer(
        private val appAnalyticsTracker: EventReporter
    ) : com.yandex.passport.internal.network.backend.ResultTransformer<
            Params,
            Result,
            MultipleErrorResponse,
            MasterToken,
            > {
        override fun transformResult(
            request: Params,
            result: NetworkResult<Result, MultipleErrorResponse>
        ): MasterToken {
            // The event is reported before the result is checked, so every call is reported,
            // whether it succeeds or fails.
            appAnalyticsTracker.report(AnalyticsEvents.DiagnosticEvent.sendAllCookiesForMasterToken, emptyMap())
            return when (result) {
                is NetworkResult.NetworkResultSuccess -> {
                    // Both an empty token and "-" become MasterToken(null), so callers get a token
                    // with no value rather than the placeholder text.
                    result.value.getAccessToken().orEmpty().let {
                        if (it.isEmpty() || it == "-")
                            MasterToken(null)
                        else
                            MasterToken(it)
                    }
                }

                is NetworkResult.NetworkResultFailure -> {
                    // With an empty error list, the single error field decides the outcome.
                    if (result.value.errors.isEmpty()) {
                        // INVALID_GRANT is thrown as NetworkException2 with the backend
                        // description and error name, rather than through asException.
                        if (result.value.error == BackendError.INVALID_GRANT) {
                            throw NetworkException2(
                                result.value.description,
                                result.value.error.toString(),
                            )
                        }
                        // The result of asException is used as this branch's value, so with a
                        // MasterToken return type it can only end the call by throwing.
                        result.value.error!!.asException()
                    } else {
                        // The list is read in order, so the first error listed decides which
                        // exception is thrown.
                        for (error in result.value.errors) {
                            when (error) {
                                BackendError.OAUTH_TOKEN_INVALID -> error.asException()
                                else -> error.asException()
                            }
                        }
                        // This is reached only if no error in the list ends the call.
                        error("Internal error: Can't throw exception for error list ${result.value.errors}")
                    }
                }
            }
        }
    }

    /**
     * The base class takes its request builder from here, so the injected requestFactory builds
     * every outgoing request.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    data class Params(
        val environment: Environment,
        val cookie: Cookie,
        val trackId: String?,
    )

    /**
     * Both fields have no default, so a success body without status or access_token does not
     * decode.
     */
    @Serializable
    data class Result(
        @SerialName("status")
        val status: String,

        @SerialName("access_token")
        private val accessToken: String,

        ) : AccessTokenResponse {
        /**
         * Returns the raw value; turning empty or "-" into a null token happens in
         * ResultTransformer.
         */
        override fun getAccessToken(): String {
            return accessToken
        }
    }
}
