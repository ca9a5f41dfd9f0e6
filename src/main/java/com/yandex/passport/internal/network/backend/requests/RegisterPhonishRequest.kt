/*
 * Registers a phonish account on the backend from an existing track id and returns the new tokens
 * together with the account's user info. RequestFactory turns Params into a form request on the
 * phonish registration path. The custom ResponseTransformer then reads the body as a string once
 * and parses it twice. The first parse decodes it as a NetworkResult of the wire-level Result or a
 * DefaultErrorResponse. In the mapping, the same string is parsed again as UserInfo, stamped with
 * the response's ETag header and the clock's current timestamp. Callers receive
 * RegisterPhonishResult, which merges both parses.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import app.bradenix.network.readResponseBody
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import okhttp3.Request
import okhttp3.Response

internal class RegisterPhonishRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    responseTransformer: ResponseTransformer,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<RegisterPhonishRequest.Params, RegisterPhonishRequest.RegisterPhonishResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
) {

    /**
     * The factory only shapes the request; decoding is left to the ResponseTransformer passed to
     * the base class.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    data class Params(
        val environment: Environment,
        val trackId: String,
    )

    /**
     * The wire shape of the reply: x_token and status are required, while access_token may be
     * missing and then decodes to null.
     */
    @Serializable
    internal data class Result(
        val status: String,
        @SerialName("x_token")
        val masterToken: String,
        @SerialName("access_token")
        val clientToken: String? = null,
    )

    /**
     * It is constructed with a Clock so the UserInfo it builds carries the time at which the
     * response was parsed.
     */
    class ResponseTransformer(
        private val clock: Clock
    ) : com.yandex.passport.internal.network.backend.ResponseTransformer<
            RegisterPhonishResult,
            DefaultErrorResponse
            > {
        override fun parse(response: Response): NetworkResult<RegisterPhonishResult, DefaultErrorResponse> {
            // The body is read into a string once, because it is needed twice: for the token
            // fields and for UserInfo.
            val bodyString = readResponseBody(response)
            // The reply is decoded with the shared ErrorResponseJson configuration into the wire
            // Result or a DefaultErrorResponse. mapResult then converts the wire Result into the
            // caller-facing type.
            return ErrorResponseJson.json.decodeFromString<NetworkResult<Result, DefaultErrorResponse>>(bodyString).mapResult {
                // UserInfo is parsed from the whole body string rather than from Result. The ETag
                // header may be null if the response lacks it.
                RegisterPhonishResult(
                    status = it.status,
                    masterToken = it.masterToken,
                    clientToken = it.clientToken,
                    userInfo = UserInfo.fromJson(
                        bodyString,
                        response.header("ETag"),
                        clock.timestamp
                    )
                )
            }
        }
    }

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            // The URL comes from the environment's base URL with the registration path appended.
            val builder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/mobile/register/phonish/") }
            // The track id from an earlier step is the only request-specific field sent.
            builder.addFormField("track_id", params.trackId)
            // Common backend fields must be added before buildRequest freezes the builder into a
            // Request.
            commonBackendQuery.execute(builder)
            return builder.buildRequest()
        }
    }

    /**
     * This is the type callers see; unlike Result, it also carries the UserInfo parsed from the
     * same body.
     */
    internal data class RegisterPhonishResult(
        val status: String,
        val masterToken: String,
        val clientToken: String?,
        val userInfo: UserInfo,
    )
}
