/*
 * Asks the backend whether a magic link has been confirmed and turns the reply into a Response.
 * RequestFactory builds a form request carrying the track id and the common query fields against
 * the environment's base URL. The base BackendRequest sends it, and SerializerResponseTransformer
 * decodes the body into Result or DefaultErrorResponse. ResponseTransformer then maps success into
 * a Response and failure into a thrown exception.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import app.bradenix.network.nullIfEmpty
import app.bradenix.network.asException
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
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import com.yandex.passport.internal.network.response.ConfirmationRequirements
import com.yandex.passport.internal.network.response.FieldError
import com.yandex.passport.internal.network.response.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * /1/bundle/mobile/magic_link/status/
 */
internal class MagicLinkStatusRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResponseTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<MagicLinkStatusRequest.Params, MagicLinkStatusRequest.Result, DefaultErrorResponse, Response>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = SerializerResponseTransformer(
        Result.serializer(),
        DefaultErrorResponse.serializer()
    ),
    resultTransformer = resultTransformer
) {

    /**
     * If lite_data_necessity is absent from the JSON, kotlinx.serialization uses the default, so
     * liteData is an empty map and each field lookup below gets null.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("magic_link_confirmed") val magicLinkConfirmed: Boolean,
        @SerialName("lite_data_necessity") val liteData: HashMap<String, String> =
            HashMap()
    )

    class ResponseTransformer : ResultTransformer<Params, Result, DefaultErrorResponse, Response> {
        /**
         * Success yields a Response, while failure never returns and always ends in a throw.
         */
        override fun transform(params: Params, result: NetworkResult<Result, DefaultErrorResponse>): Response {
            // This is the shared fallback for all three fields: any value that matches no
            // FieldError code becomes NOT_USED.
            val fieldErrorNotUsed = FieldError.NOT_USED
            return when (result) {
                is NetworkResult.NetworkResultSuccess<*> -> {
                    // The cast relies on the constructor's SerializerResponseTransformer, which
                    // decodes success bodies with Result.serializer().
                    val backendResult = result.value as Result
                    // The value goes through nullIfEmpty and is then matched against each
                    // FieldError code. For example, a phone_number value that equals one
                    // constant's code maps to that constant, and a value matching no code maps to
                    // NOT_USED.
                    val phoneNumber = nullIfEmpty(backendResult.liteData["phone_number"])
                        .let { value ->
                            FieldError.values().find { it.code == value }
                                ?: fieldErrorNotUsed
                        }
                    val name = nullIfEmpty(backendResult.liteData["name"])
                        .let { value -> FieldError.values().find { it.code == value } ?: fieldErrorNotUsed }
                    val password = nullIfEmpty(backendResult.liteData["password"])
                        .let { value ->
                            FieldError.values().find { it.code == value }
                                ?: fieldErrorNotUsed
                        }
                    Response(
                        backendResult.magicLinkConfirmed,
                        ConfirmationRequirements(phoneNumber, name, password)
                    )
                }
                is NetworkResult.NetworkResultFailure<*> -> {
                    // The cast relies on the transformer decoding failures with
                    // DefaultErrorResponse.serializer().
                    val errors = (result.error as DefaultErrorResponse).errors
                    // Only the first error is thrown
                    for (error in errors) {
                        error.asException()
                    }
                    // This line is reached when the error list is empty or when no asException
                    // call throws.
                    throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            // The environment decides which backend config, and so which base URL, is used.
            val backendConfig = requestCreator.getBackendConfig(params.environment)
            val requestBuilder = FormRequestBuilder(backendConfig.baseUrl).apply { addPathSegments("/1/bundle/mobile/magic_link/status/") }
            requestBuilder.addFormField("track_id", params.trackId)
            // The shared backend fields must be added before buildRequest, because the builder is
            // turned into the request only at the next line.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    data class Params(
        val environment: Environment,
        val trackId: String
    )

    /**
     * The base request gets its builder from here, so the injected factory decides the URL and
     * form body.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory
}
