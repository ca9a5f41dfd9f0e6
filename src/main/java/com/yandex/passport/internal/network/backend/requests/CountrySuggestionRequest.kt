/*
 * Fetches suggested countries for a registration track from the backend. The base
 * SerializableBackendRequest takes the RequestFactory returned by getRequestBuilder, builds the
 * HTTP request from Params with it, and decodes the body with Result's serializer. The factory
 * takes the base URL from the environment's backend config, adds the path and the track_id form
 * field, then lets CommonBackendQuery add its shared fields before building.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

public class CountrySuggestionRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory,
) : SerializableBackendRequest<CountrySuggestionRequest.Params, CountrySuggestionRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result.serializer()
) {

    /**
     * The base request calls this to get its builder, so all request construction lives in the
     * injected RequestFactory.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    /**
     * trackId may be null here and is handed to addFormField unchanged.
     */
    public data class Params(
        val environment: Environment,
        val trackId: String?,
    )

    public class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            return requestCreator
                .getBackendConfig(params.environment)
                .baseUrl
                .let { FormRequestBuilder(it) }
                .apply { addPathSegments("/1/suggest/country/") }
                .apply {
                    addFormField(name = "track_id", value = params.trackId)
                }
                .apply {
                    // Runs on the same builder after the request's own fields and just before
                    // buildRequest, so the shared query fields land in every request this factory
                    // makes.
                    commonBackendQuery.execute(this)
                }
                .buildRequest()
        }
    }

    /**
     * The backend's JSON key is "country", which SerialName maps onto countries; renaming the
     * property without the annotation would break decoding.
     */
    @Serializable
    public data class Result(
        val status: String,
        @SerialName("country") val countries: List<String>,
    )
}
