/*
 * Sends a password login for an existing track to the backend and turns the reply into an
 * AuthResponse2 or an exception. RequestFactory builds the form request from Params. The base
 * BackendRequest decodes a success body through ResponseTransformingSerializer and an error body
 * through the ErrorResponse serializer. ResponseTransformer then maps the decoded result, so the
 * same Params object is used both to build the request and to interpret the reply.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import app.bradenix.network.asException
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import com.yandex.passport.internal.network.exception.BadRequestException
import com.yandex.passport.internal.network.exception.ResponseException
import com.yandex.passport.internal.network.exception.ServerErrorException
import com.yandex.passport.internal.network.response.AuthResponse2
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import okhttp3.Request

/**
 * Two decoders are paired here: the success decoder reshapes flat JSON before it becomes a
 * Response, while errors decode directly into ErrorResponse.
 */
internal class AuthorizeByPasswordRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResponseTransformer,
    requestFactory: RequestFactory,
) : BackendRequest<AuthorizeByPasswordRequest.Params, AuthorizeByPasswordRequest.Response, AuthorizeByPasswordRequest.ErrorResponse, AuthResponse2>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    SerializerResponseTransformer(
        ResponseTransformingSerializer(), ErrorResponse.serializer(),
    ),
    resultTransformer
) {
    private val requestFactory: RequestFactory = requestFactory

    /**
     * Gives the base class the injected factory as the builder of the HTTP request for each
     * Params.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    /**
     * The failure branch never returns normally: every path through it ends in a throw.
     * params.trackId is attached to each specific exception.
     */
    internal class ResponseTransformer : ResultTransformer<Params, Response, ErrorResponse, AuthResponse2> {
        override fun transform(params: Params, result: NetworkResult<Response, ErrorResponse>): AuthResponse2 {
            when (result) {
                is NetworkResultFailure -> {
                    val errorResponse = result.error as ErrorResponse
                    // A captcha exception needs both the CAPTCHA_REQUIRED code and an image URL;
                    // with a null URL the error falls through to the checks below.
                    if (errorResponse.errors.contains(BackendError.CAPTCHA_REQUIRED) && errorResponse.captchaImageUrl != null) {
                        throw ServerErrorException(
                            "captcha.required",
                            null,
                            errorResponse.captchaImageUrl,
                            params.trackId
                        )
                    }
                    // The rfc_totp state is checked before any error code. first() throws
                    // NoSuchElementException if the errors list is empty.
                    if ("rfc_totp" == errorResponse.state) {
                        throw ResponseException(errorResponse.errors.first().name, null, params.trackId)
                    }
                    // Either OTD code leads here, but the message is the first listed error's
                    // name, which need not be the code that matched.
                    if (errorResponse.errors.contains(BackendError.RFC_OTD_INVALID) || errorResponse.errors.contains(
                            BackendError.OTD_EMPTY
                        )
                    ) {
                        throw BadRequestException(errorResponse.errors.first().name, null, params.trackId)
                    }
                    // Errors are passed to asException in list order; if none of those calls
                    // throws, the IllegalStateException below reports the whole list.
                    for (error in errorResponse.errors) {
                        error.asException()
                    }
                    throw IllegalStateException("Internal error: Can't throw exception for error list " + errorResponse.errors)
                }
                is NetworkResultSuccess -> {
                    // An x_token of "" or "-" becomes null inside MasterToken. The access token is
                    // bound to params.clientId. Payment arguments exist only when both URL and
                    // context id are present, so a URL with a null context id gives null.
                    val value = result.value as Response
                    return AuthResponse2(
                        MasterToken(value.xToken?.takeIf { it.isNotEmpty() && it != "-" }),
                        value.userInfo,
                        value.accessToken?.let { ClientToken(it, params.clientId) },
                        value.paymentAuthUrl?.let { paymentAuthUrl ->
                            value.paymentAuthContextId?.let { paymentAuthContextId ->
                                PaymentAuthArguments(
                                    paymentAuthUrl,
                                    paymentAuthContextId,
                                    value.paymentAuthAppIds
                                )
                            }
                        }
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Builds the form request for the password endpoint from Params and the shared query fields.
     */
    internal class RequestFactory(
        requestCreator: BackendConfigFactory,
        commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {

        private val requestCreator: BackendConfigFactory = requestCreator

        private val commonBackendQuery: CommonBackendQuery = commonBackendQuery

        override suspend fun createRequest(params: Params): Request {
            // The base URL depends on params.environment, so the same Params shape targets
            // different backends.
            val formRequestBuilder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/mobile/auth/password/") }
            formRequestBuilder.addFormField("track_id", params.trackId)
            formRequestBuilder.addFormField("password", params.password)
            // avatar_url is sent only when set; the other fields are passed through as they are.
            params.avatarUrl?.let {
                formRequestBuilder.addFormField("avatar_url", it)
            }
            formRequestBuilder.addFormField("captcha_answer", params.captchaAnswer)
            formRequestBuilder.addFormField("password_source", params.passwordSource)
            // Shared query fields are added after the login fields and must come before
            // buildRequest to be part of the request.
            commonBackendQuery.execute(formRequestBuilder)
            return formRequestBuilder.buildRequest()
        }
    }

    /**
     * trackId is both sent and attached to the exceptions thrown on failure. clientId is never
     * sent; it only tags the returned ClientToken.
     */
    internal data class Params(
        val environment: Environment,
        val trackId: String,
        val password: String,
        val avatarUrl: String?,
        val captchaAnswer: String?,
        val clientId: String,
        val passwordSource: String,
    )

    /**
     * Only status and userInfo lack defaults. userInfo is not a backend key;
     * ResponseTransformingSerializer synthesizes it from the leftover fields.
     */
    @Serializable
    internal data class Response(
        val status: String,
        @SerialName("x_token")
        val xToken: String? = null,
        @SerialName("access_token")
        val accessToken: String? = null,
        @SerialName("payment_auth_url")
        val paymentAuthUrl: String? = null,
        @SerialName("payment_auth_context_id")
        val paymentAuthContextId: String? = null,
        @SerialName("payment_auth_app_ids")
        val paymentAuthAppIds: List<String> = emptyList(),
        @Serializable(with = UserInfoSerializer::class)
        val userInfo: com.yandex.passport.internal.entities.UserInfo
    )

    /**
     * Reuses UserInfo's own descriptor but decodes by turning the JSON element back into a string
     * for UserInfo.deserialize, stamped with the current clock time. Any non-JSON decoder fails
     * with an error.
     */
    class UserInfoSerializer : KSerializer<com.yandex.passport.internal.entities.UserInfo> {
        override val descriptor: SerialDescriptor = UserInfo.serializer().descriptor
        private val clock = Clock()

        override fun deserialize(decoder: Decoder): com.yandex.passport.internal.entities.UserInfo {
            val jsonDecoder = decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
            return UserInfo.deserialize(jsonDecoder.decodeJsonElement().toString(), null, clock.currentTimeMillis())
        }

        override fun serialize(encoder: Encoder, value: com.yandex.passport.internal.entities.UserInfo) {
            UserInfo.serializer().serialize(encoder, value)
        }
    }

    /**
     * errors has no default, so an error body without it fails to decode.
     */
    @Serializable
    internal data class ErrorResponse(
        val errors: List<BackendError>,
        val state: String? = null,
        @SerialName("captcha_image_url")
        val captchaImageUrl: String? = null,
    )

    /**
     * Splits a flat success body into known top-level fields plus one nested object. For example,
     * {"status":"ok","x_token":"t","name":"n"} becomes
     * {"status":"ok","x_token":"t","userInfo":{"name":"n"}}.
     */
    class ResponseTransformingSerializer : JsonTransformingSerializer<Response>(Response.serializer()) {
        override fun transformDeserialize(element: JsonElement): JsonElement {
            val jsonObject = element.jsonObject
            val topLevelSchema = listOf(
                "status",
                "x_token",
                "access_token",
                "payment_auth_url",
                "payment_auth_context_id",
                "payment_auth_app_ids",
            )
            // Top-level fields are copied only when present, so absent keys fall back to the
            // Response defaults. The grouping below compares keys: only the top-level fields
            // are left out of the user info object.
            val topLevelMap =
                topLevelSchema.mapNotNull { key -> jsonObject[key]?.let { key to it } }
                    .toMap().toMutableMap()
            // Everything that is not a top-level response field is grouped into the nested user info object.
            topLevelMap.put(
                "userInfo",
                JsonObject(jsonObject.filterKeys { key: String ->
                    !topLevelSchema.contains(
                        key
                    )
                })
            )
            // Because topLevelMap holds only schema keys, the added userInfo entry never collides
            // with them; a backend key literally named userInfo would end up inside the nested
            // object.
            return JsonObject(topLevelMap)
        }
    }
}
