/*
 * Builds the backend request that submits a registration started with a social account, and turns
 * the reply into a RegistrationResponse. RequestFactory assembles a form request from Params, and
 * BackendRequest sends it through the injected HTTP use case. SerializerResponseTransformer
 * decodes the body into Result or DefaultErrorResponse, and ResultTransformer maps that outcome to
 * the caller's type. Params is the only input, and RegistrationResponse the only output.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import com.yandex.passport.internal.network.response.RegistrationResponse
import app.bradenix.network.asException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 *
 * Start register with social account.
 *
 */
@OptIn(InternalSerializationApi::class)
class SocialRegistrationStartRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<SocialRegistrationStartRequest.Params, SocialRegistrationStartRequest.Result, DefaultErrorResponse, RegistrationResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializerResponseTransformer(
        Result::class.serializer(),
        DefaultErrorResponse.serializer()
    ),
    resultTransformer,
) {

    /**
     * The factory comes in through the constructor, so every call returns that same instance.
     */
    override fun getRequestBuilder(): RequestFactory = requestFactory

    class ResultTransformer() :
        com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, DefaultErrorResponse, RegistrationResponse> {
        override fun transform(
            params: Params,
            result: NetworkResult<Result, DefaultErrorResponse>
        ): RegistrationResponse {
            when (result) {
                is NetworkResult.NetworkResultFailure -> {
                    // The first backend error is turned into an exception
                    result.error.errors.forEach { error ->
                        error.asException()
                    }
                    throw IllegalStateException(
                        "Internal error: Can't throw exception for error list ${
                            result.error.errors
                        }"
                    )
                }

                is NetworkResult.NetworkResultSuccess -> {
                    // The name fields come out null when the reply has no account, no person, or
                    // no such name, because each level is nullable and read with safe calls.
                    val success = result.value
                    return RegistrationResponse(
                        success.trackId,
                        success.account?.person?.firstname,
                        success.account?.person?.lastname,
                        success.state
                    )
                }
            }
        }
    }

    /**
     * The required fields are status and track_id, since they have no default, so a success body
     * without them fails to decode. state becomes an empty string when absent. status is decoded
     * but not passed on by the transformer.
     */
    @Serializable
    data class Result(
        @SerialName("status") val status: String,
        @SerialName("account") val account: Account? = null,
        @SerialName("track_id") val trackId: String,
        @SerialName("state") val state: String = ""
    )

    /**
     * The default null lets replies without a person object still decode.
     */
    @Serializable
    data class Account(
        @SerialName("person") val person: Person? = null
    )

    @Serializable
    data class Person(
        @SerialName("firstname") val firstname: String? = null,
        @SerialName("lastname") val lastname: String? = null
    )

    /**
     * environment picks the backend base URL, masterToken becomes the authorization header, and
     * language becomes the accept-language header.
     */
    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val language: String
    )

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The fixed path is appended to the base URL taken from the backend config for
            // params.environment.
            val requestBuilder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/complete/submit/") }.apply {
                addHeader("Ya-Client-Accept-Language", params.language)
                // The raw master token value is sent with an OAuth prefix as the consumer
                // credential.
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.value}")
                // This flag is always sent as the constant string true.
                addFormField("can_handle_neophonish", "true")
            }
            // The shared query parameters are added to the same builder before buildRequest, so
            // they end up in the built request. Running this after building would leave them out.
            commonBackendQuery.execute(requestBuilder)

            return requestBuilder.buildRequest()
        }
    }

    companion object {
        /** [Params] under the name the registration use case builds it by. */
        @Suppress("FunctionName")
        fun RequestData(environment: Environment, masterToken: MasterToken, language: String): Params =
            Params(environment, masterToken, language)
    }
}
