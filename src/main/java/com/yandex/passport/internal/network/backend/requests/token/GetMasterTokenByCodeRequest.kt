/*
 * Exchanges an authorization code for a master token through the backend token path.
 * RequestFactory builds a form request from Params against the base URL configured for the chosen
 * environment. ResponseTransformer decodes the reply body into either a Result or a
 * SingleErrorResponse. ResultTransformer then turns that outcome into a MasterToken, or passes the
 * backend error to asException. All three, with the dispatchers, reporter and HTTP use case, are
 * handed to BackendRequest through the constructor.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.common.network.ResultSerializers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SingleErrorResponse
import com.yandex.passport.internal.network.backend.transformers.AccessTokenResponse
import app.bradenix.network.readResponseBody
import app.bradenix.network.asException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The type arguments tie this request to Params as input, Result and SingleErrorResponse as
 * decoded outcomes, and MasterToken as the final value.
 */
class GetMasterTokenByCodeRequest internal constructor(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpRequestUseCase: HttpRequestUseCase,
        backendReporter: AnalyticsLogger,
        responseTransformer: ResponseTransformer,
        resultTransformer: ResultTransformer,
        val requestFactory: RequestFactory
) : BackendRequest<GetMasterTokenByCodeRequest.Params, GetMasterTokenByCodeRequest.Result, SingleErrorResponse, MasterToken>(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        responseTransformer,
        resultTransformer
) {

    /**
     * The factory given to the constructor is returned itself, so its collaborators decide where
     * the request goes.
     */
    override fun getRequestBuilder() = requestFactory

    /**
     * Only access_token has no default, so a body such as {"access_token":"abc"} still decodes,
     * with expiresIn 0 and null refreshToken and tokenType.
     */
    @Serializable
    data class Result(
            @SerialName("access_token") private val accessToken: String,
            @SerialName("expires_in") val expiresIn: Long = 0,
            @SerialName("refresh_token") val refreshToken: String? = null,
            @SerialName("token_type") val tokenType: String? = null
    ) : AccessTokenResponse {

        /**
         * The property is private, so this interface method is the one way callers read the token.
         */
        override fun getAccessToken(): String? = accessToken
    }

    data class Params(
            val environment: Environment,
            val masterClientId: String,
            val masterClientSecret: String,
            val codeValue: String,
            val codeVerifier: String?,
    )

    class RequestFactory(
            private val requestCreator: BackendConfigFactory,
            private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        /**
         * The base URL is looked up for params.environment on each call, so different environments
         * can reach different backends with the same factory.
         */
        override suspend fun createRequest(params: Params): Request {
            val requestBuilder = FormRequestBuilder(
                    requestCreator.getBackendConfig(params.environment).baseUrl,
            )
            requestBuilder.addPathSegments("/1/token")
            requestBuilder.addFormField("grant_type", "authorization_code")
            requestBuilder.addFormField("client_id", params.masterClientId)
            requestBuilder.addFormField("client_secret", params.masterClientSecret)
            requestBuilder.addFormField("code", params.codeValue)
            // The field is added even when codeVerifier is null; the builder receives the nullable
            // value as is.
            requestBuilder.addFormField("code_verifier", params.codeVerifier)
            // Runs after all form fields are added and before buildRequest, so anything it places
            // on the builder ends up in the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    class ResponseTransformer :
            com.yandex.passport.internal.network.backend.ResponseTransformer<Result, SingleErrorResponse> {
        @OptIn(InternalSerializationApi::class)
        @Throws(IOException::class)
        override fun parse(response: Response): NetworkResult<Result, SingleErrorResponse> {
            // Declared to throw IOException, which covers failures while reading the body.
            val responseString = readResponseBody(response)
            // decodeResult receives serializers for both shapes, so one body yields either a
            // success with Result or a failure with SingleErrorResponse.
            return ErrorResponseJson.json.decodeResult(
                    ResultSerializers(Result::class.serializer(), SingleErrorResponse::class.serializer()),
                    responseString
            )
        }
    }

    class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, SingleErrorResponse, MasterToken> {
        override fun transformResult(
                params: Params,
                result: NetworkResult<Result, SingleErrorResponse>
        ): MasterToken = when (result) {
            is NetworkResultSuccess -> {
                // For example, "abc" gives MasterToken("abc"), while null, "" or "-" all give
                // MasterToken(null).
                val accessToken = result.value.getAccessToken()
                // An empty token or "-" means there is no master token
                MasterToken(value = if (accessToken != null && accessToken.isNotEmpty() && accessToken != "-") accessToken else null)
            }
            is NetworkResultFailure -> {
                // No MasterToken is built from a failure; the error inside SingleErrorResponse
                // goes to asException.
                result.value.error.asException()
            }
        }
    }
}
