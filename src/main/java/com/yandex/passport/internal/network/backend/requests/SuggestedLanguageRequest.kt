/*
 * Asks the backend which language to suggest for a mobile flow, sending the current language and
 * an optional track id. The factory builds a request carrying query parameters, and the base
 * request class runs it and decodes status and language into Result. Unlike the submit request, no
 * extra logging of the outcome is added. The class is open so it can be subclassed.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.Serializable
import okhttp3.Request

internal open class SuggestedLanguageRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: SuggestedLanguageRequestFactory
) : SerializableBackendRequest<SuggestedLanguageRequest.Params, SuggestedLanguageRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result.serializer()
) {
    /**
     * The factory below supplies every request this class sends.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    /**
     * trackId may be null and is passed to the query builder as it is.
     */
    data class Params(
        val environment: Environment,
        val trackId: String?,
        val language: String
    )

    @Serializable
    data class Result(
        val status: String,
        val language: String
    )

    class SuggestedLanguageRequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.getBackendConfig(params.environment).baseUrl
            // The fully qualified name is needed because RequestBuilder in this file already
            // refers to the imported backend interface.
            return com.yandex.passport.common.network.RequestBuilder(baseUrl).apply {
                addPathSegments("/1/bundle/suggest/mobile_language/")
                // The same language value is sent twice, once as a header and once as a query
                // parameter.
                addHeader("Ya-Client-Accept-Language", params.language)
                addQueryParameter("language", params.language)
                addQueryParameter("track_id", params.trackId)
                // Runs inside apply so commonBackendQuery sees every field already set, and
                // buildRequest is called on the finished builder afterwards.
                commonBackendQuery.execute(this)
            }.buildRequest()
        }
    }
}
