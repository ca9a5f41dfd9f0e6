/*
 * Asks the backend at the complete/status path for an account's completion state and decodes the
 * JSON reply into Result. CompleteStatusRequest passes its RequestFactory and a serializer
 * transformer to BackendRequest2. That transformer is built from both Result and
 * DefaultErrorResponse serializers, and a ResultUnwrapper is passed alongside it. RequestFactory
 * picks the base URL for the account's environment and authorizes with the master token. It adds
 * optional locale and postponement parameters, then lets CommonBackendQuery add its shared
 * parameters before building the request.
 */
package com.yandex.passport.internal.network.backend.requests

import app.time.Duration
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResultUnwrapper
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Result is both the decoded response type and the final result type, so ResultUnwrapper is the
 * only step between the parsed body and the caller.
 */
internal class CompleteStatusRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BackendRequest2<CompleteStatusRequest.Params, CompleteStatusRequest.Result, CompleteStatusRequest.Result>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = SerializerResponseTransformer(Result.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer = ResultUnwrapper(),
    masterTokenTombstoneManager = masterTokenTombstoneManager,
) {
    override fun getRequestBuilder() = requestFactory

    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The base URL comes from the environment in Params, so the same account data targets
            // whichever backend that environment is configured for.
            val backendConfig = requestCreator.getBackendConfig(params.environment)
            val requestBuilder = com.yandex.passport.common.network.RequestBuilder(backendConfig.baseUrl).apply {
                addPathSegments("/1/bundle/complete/status/")
            }
            // The master token travels in the consumer authorization header with the OAuth scheme,
            // not as a query parameter.
            requestBuilder.addHeader(
                "Ya-Consumer-Authorization", "OAuth ${params.masterToken.value}"
            )
            // A null locale leaves the parameter out entirely.
            params.locale?.let { requestBuilder.addQueryParameter("locale", it) }
            // The postponement time is only sent when it is set (positive).
            (params.completionPostponedAt
                .takeIf { it > Duration(0L) }
                ?.let { "${Duration.secondsOf(it.millis)}" })
                ?.let { requestBuilder.addQueryParameter("completion_postponed_at", it) }
            // CommonBackendQuery works on the same builder after the endpoint-specific parameters
            // and before buildRequest, so anything it adds ends up in the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    /**
     * masterToken overrides the AccountHolder member, which is how these parameters satisfy that
     * interface.
     */
    data class Params(
        override val masterToken: MasterToken,
        val environment: Environment,
        val locale: String?,
        val completionPostponedAt: Duration,
    ) : AccountHolder

    /**
     * Only completionUrl has a default, so a reply missing it still decodes, while a reply missing
     * any other field fails deserialization.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("is_complete") val isComplete: Boolean,
        @SerialName("is_completion_available") val isCompletionAvailable: Boolean,
        @SerialName("is_completion_recommended") val isCompletionRecommended: Boolean,
        @SerialName("is_completion_required") val isCompletionRequired: Boolean,
        @SerialName("completion_url") val completionUrl: String? = null,
    )
}
