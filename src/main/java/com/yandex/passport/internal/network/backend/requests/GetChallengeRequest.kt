/*
 * Builds and runs a backend request that sends app, device and account details to the
 * external-score path and decodes a risk-scoring answer. Params is encoded as the JSON body, and
 * its transient environment only picks the base URL. RequestFactory turns Params into an OkHttp
 * request, and the SerializableBackendRequest base class carries it out. Result holds the decoded
 * reply.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.JsonRequestBuilder
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import com.yandex.passport.internal.serialization.UuidSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.serializer
import java.util.UUID
import okhttp3.Request

internal class GetChallengeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<GetChallengeRequest.Params, GetChallengeRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    serializer(),
) {

    /**
     * Building the request is handed entirely to the injected factory, so this class holds no URL
     * or body logic of its own.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    @Serializable
    data class Params(
        @Transient
        val environment: Environment = Environment.PRODUCTION,
        // Sent even when it equals the default.
        @EncodeDefault
        @SerialName("os")
        val os: String = "android",
        @SerialName("os_version")
        val osVersion: String,
        @SerialName("appID")
        val appId: String,
        @SerialName("app_version")
        val appVersion: String,
        @SerialName("am_version")
        val passportVersion: String,
        @SerialName("uid")
        val uid: String,
        @SerialName("retpath")
        val returnUrl: CommonUrl,
        @SerialName("token")
        val clientTokenString: String,
        @EncodeDefault
        @SerialName("extid")
        @Serializable(with = UuidSerializer::class)
        val extUuid: UUID = UUID.randomUUID(),
    )

    /**
     * No field has a default, so decoding fails if any of these keys is missing from the response.
     */
    @Serializable
    data class Result(
        val action: String,
        val tags: List<Tag>,
        val reason: String,
        @SerialName("risk_score")
        val riskScore: Int,
        @SerialName("rule_score")
        val ruleScore: Int,
        val status: String,
        @SerialName("tx_id")
        val txId: String,
    )

    /**
     * Each tag carries a single URL.
     */
    @Serializable
    data class Tag(
        val url: CommonUrl,
    )

    /**
     * Must produce a fresh request from each Params, because the body lambda reads that instance
     * when it is encoded.
     */
    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The environment picks the base URL.
            val backendConfig = requestCreator.getBackendConfig(params.environment)
            val url = backendConfig.url
            val json = ErrorResponseJson.json
            // The body is passed as a lambda, so encoding is left to the builder and uses the
            // backend Json.
            return JsonRequestBuilder(
                url = url,
                contentProvider = {
                    json.encodeToString(
                        value = params,
                        serializer = json.serializersModule.serializer()
                    )
                }
            ).apply {
                addPathSegments("/external-score")
                // Runs after the path is set and before buildRequest, so anything it adds to the
                // builder ends up in this request.
                commonBackendQuery.execute(this)
            }.buildRequest()
        }
    }
}
