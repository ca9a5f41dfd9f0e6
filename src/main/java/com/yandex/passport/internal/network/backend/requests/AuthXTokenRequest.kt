/*
 * Builds the backend request that sends an account's master token and a return URL to the x-token
 * auth endpoint, and decodes the JSON reply into a status, a track id and an optional host. The
 * shared base class asks getRequestBuilder for the factory, awaits RequestFactory.createRequest to
 * get an OkHttp Request, runs it, and decodes the body with the serializer generated for Result.
 * The only state held is the injected factory and its two collaborators.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

@OptIn(InternalSerializationApi::class)
internal class AuthXTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<AuthXTokenRequest.Params, AuthXTokenRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result::class.serializer()
) {

    /**
     * The injected factory is the whole request-building path; the base class never builds the
     * request itself.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val returnUrl: CommonUrl,
        val yandexUidCookieValue: String?
    )

    /**
     * The wire model for the reply: passport_host may be absent, in which case host decodes to
     * null, while status and track_id must be present.
     */
    @Serializable
    internal data class Result(
        val status: String,
        @SerialName("track_id")
        val trackId: String,
        @SerialName("passport_host")
        val host: String? = null
    )

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The base URL depends on the requested Environment, so the same Params type works for
            // every backend config.
            val builder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/auth/x_token/") }
            // The master token travels only in this header, prefixed with the OAuth scheme, so
            // token value abc becomes "OAuth abc".
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.value}")
            builder.addFormField("type", "x-token")
            builder.addFormField("retpath", params.returnUrl.urlString)
            builder.addFormField("yandexuid", params.yandexUidCookieValue)
            // Shared backend query fields are added to the same builder, so this has to run before
            // buildRequest or they would be missing from the request.
            commonBackendQuery.execute(builder)
            return builder.buildRequest()
        }
    }
}
