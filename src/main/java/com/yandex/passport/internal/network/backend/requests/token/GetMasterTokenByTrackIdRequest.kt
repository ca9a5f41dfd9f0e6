/*
 * Exchanges a track id for a master token through the backend request pipeline. The base
 * BackendRequest gets its builder from getRequestBuilder, which lets RequestFactory turn Params
 * into a form request for the environment's backend. SerializerResponseTransformer decodes the
 * reply into Result or DefaultErrorResponse, and ResultTransformer then maps that NetworkResult to
 * a MasterToken. Params carries the environment, which picks both the base URL and the client
 * credentials.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.requests.getPrimaryName
import com.yandex.passport.internal.network.backend.requests.getSecondaryName
import com.yandex.passport.internal.network.backend.requests.primaryName
import com.yandex.passport.internal.network.backend.requests.secondaryName
import app.bradenix.network.asException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import com.yandex.passport.internal.network.backend.transformers.AccessTokenResponse
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Обменивает трек на master токен.
 */
internal class GetMasterTokenByTrackIdRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) :
    BackendRequest<GetMasterTokenByTrackIdRequest.Params, GetMasterTokenByTrackIdRequest.Result, DefaultErrorResponse, MasterToken>(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        SerializerResponseTransformer(
            Result.serializer(),
            DefaultErrorResponse.serializer(),
        ),
        resultTransformer
    ) {
    /**
     * The environment selects both the backend base URL and the master credentials used in the
     * request, so the two always come from the same environment.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
    )

    /**
     * Body of a successful response. The token is private and is read through AccessTokenResponse, so
     * the shared transformer handles it.
     */
    @Serializable
    internal data class Result(val status: String, private val token: String) : AccessTokenResponse {
        override fun getAccessToken(): String? = token
    }

    /**
     * The base class calls this to get the builder that turns Params into the outgoing request.
     */
    override fun getRequestBuilder() = requestFactory

    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: CredentialsProvider
    ) : RequestBuilder<Params> {
        /**
         * Fetches the credentials first, then builds the request on the environment's backend base
         * URL with the exchange path and three form fields.
         */
        override suspend fun createRequest(params: Params): Request {
            val masterCredentials = masterCredentialsProvider.getCredentials(
                params.environment
            )
            val requestBuilder = FormRequestBuilder(
                requestCreator
                    .getBackendConfig(
                        params.environment
                    ).baseUrl
            )
            requestBuilder.addPathSegments("/1/bundle/auth/forward_by_track/exchange")
            // The credentials' primaryName and secondaryName go into the client_id and
            // client_secret fields.
            requestBuilder.addFormField("client_id", masterCredentials.primaryName)
            requestBuilder.addFormField("client_secret", masterCredentials.secondaryName)
            requestBuilder.addFormField("track_id", params.trackId)
            // Applied after the form fields and before buildRequest, so anything it adds to the
            // builder is part of the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, DefaultErrorResponse, MasterToken> {
        /**
         * Success yields a MasterToken, possibly holding null; a failure response never returns a
         * value and always ends in an exception.
         */
        override fun transform(param: Params, result: NetworkResult<Result, DefaultErrorResponse>): MasterToken {
            return when (result) {
                is NetworkResult.NetworkResultSuccess -> {
                    // The cast reaches the private token through
                    // AccessTokenResponse.getAccessToken.
                    val token = (result.value as AccessTokenResponse).getAccessToken()
                    // Empty and "-" values become null, so "" and "-" both give MasterToken(null),
                    // while "abc" gives MasterToken("abc").
                    MasterToken(token?.takeIf { it.isNotEmpty() && it != "-" })
                }
                is NetworkResult.NetworkResultFailure -> {
                    val errors = (result.value as DefaultErrorResponse).errors
                    // Only the first error is reported
                    for (error in errors) {
                        error.asException()
                    }
                    throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }
}
