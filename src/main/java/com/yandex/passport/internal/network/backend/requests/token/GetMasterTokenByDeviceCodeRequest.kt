/*
 * Exchanges a device code for a master token through the backend's /1/token endpoint. The base
 * request asks getRequestBuilder for RequestFactory, which turns Params into an OkHttp request.
 * The nested ResponseTransformer decodes the reply into either a Result or a SingleErrorResponse.
 * The nested ResultTransformer then maps that outcome to a MasterToken, or ends in an exception.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.backend.requests.getPrimaryName
import com.yandex.passport.internal.network.backend.requests.getSecondaryName
import com.yandex.passport.internal.network.backend.requests.primaryName
import com.yandex.passport.internal.network.backend.requests.secondaryName
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.common.network.TypeReference
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResponseTransformer
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.backend.SingleErrorResponse
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.exception.NetworkException2
import app.bradenix.network.readResponseBody
import app.bradenix.network.asException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.Response

/**
 * The dispatcher, HTTP use case, reporter and both transformers go straight to BackendRequest;
 * only the request factory is kept here.
 */
internal class GetMasterTokenByDeviceCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<GetMasterTokenByDeviceCodeRequest.Params, GetMasterTokenByDeviceCodeRequest.Result, SingleErrorResponse, MasterToken>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer,
) {

    /**
     * Returns the injected factory itself, so every request is built from the same credential
     * provider and backend config source.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    /**
     * Success body of the token endpoint; a response without "scope" decodes with scope set to an
     * empty string, while the other four fields are required.
     */
    @Serializable
    internal data class Result(
        @SerialName("access_token") val accessToken: String,
        @SerialName("expires_in") val expiresIn: Long,
        @SerialName("refresh_token") val refreshToken: String,
        @SerialName("token_type") val tokenType: String,
        @SerialName("scope") val scope: String = "",
    )

    /**
     * Environment selects both the credentials and the backend base URL; deviceCode is sent as the
     * "code" form field.
     */
    data class Params(
        val environment: Environment,
        val deviceCode: String,
    )

    internal class ResponseTransformer : com.yandex.passport.internal.network.backend.ResponseTransformer<Result, SingleErrorResponse> {

        /**
         * Reads the whole body once and decodes it against both shapes, so a single parse yields
         * either NetworkResultSuccess or NetworkResultFailure.
         */
        @OptIn(InternalSerializationApi::class)
        override fun parse(response: Response): NetworkResult<Result, SingleErrorResponse> {
            val body = readResponseBody(response)
            // The pair of serializers tells the decoder which type to build for a success body and
            // which for an error body.
            val typeRef = TypeReference(Result::class.serializer(), SingleErrorResponse::class.serializer())
            return ErrorResponseJson.json.decode(typeRef, body)
        }
    }

    internal class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, SingleErrorResponse, MasterToken> {
        override fun transform(
            params: Params,
            result: NetworkResult<Result, SingleErrorResponse>,
        ): MasterToken {
            // Only accessToken from Result reaches the MasterToken; expiresIn, refreshToken,
            // tokenType and scope are dropped.
            return when(result) {
                // An empty or "-" access token is treated as no token
                is NetworkResultSuccess -> MasterToken(result.value.accessToken.takeIf { it.isNotEmpty() && it != "-" })
                is NetworkResultFailure -> {
                    // Failures are split on the backend error code.
                    when (result.value.error) {
                        // An invalid grant becomes a NetworkException2 carrying the error code as
                        // text plus the backend's description, for example an expired or already
                        // used device code.
                        BackendError.INVALID_GRANT -> throw NetworkException2(result.value.error.toString(), result.value.description)
                        else -> result.value.error.asException()
                    }
                }
            }
        }
    }

    /**
     * Builds the form request from three injected sources: client credentials, the backend config
     * and common query fields.
     */
    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: CredentialsProvider,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            // Credentials and config are both looked up by the same environment, so the client
            // identity matches the host it is sent to.
            val credentials = masterCredentialsProvider.getCredentials(params.environment)
            val backendConfig = requestCreator.getBackendConfig(params.environment)

            return FormRequestBuilder(backendConfig.baseUrl)
                .also { builder ->
                    builder.addPathSegments("/1/token")
                    // The device_code grant type makes the endpoint treat "code" as a device code
                    // rather than another kind of grant.
                    builder.addFormField("grant_type", "device_code")
                    // The credentials' primaryName is sent as client_id and secondaryName as
                    // client_secret.
                    builder.addFormField("client_id", credentials.primaryName)
                    builder.addFormField("client_secret", credentials.secondaryName)
                    builder.addFormField("code", params.deviceCode)
                    // Runs last on the same builder, so the shared query fields are added to this
                    // request before buildRequest creates it.
                    commonBackendQuery.execute(builder)
                }
                .buildRequest()
        }
    }
}
