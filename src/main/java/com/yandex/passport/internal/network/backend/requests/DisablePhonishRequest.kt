/*
 * Builds the backend call that disables phonish authorisation for the account behind a master
 * token, and decodes the reply into a status string. The base request class receives the
 * dispatchers, analytics logger, HTTP use case and a serializer inferred from the Result type
 * argument. It asks getRequestBuilder for the factory that turns Params into an OkHttp Request.
 * The factory resolves the environment's base URL, adds the fixed path and the token header,
 * applies the common query, and then builds.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

internal class DisablePhonishRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<DisablePhonishRequest.Params, DisablePhonishRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    serializer()
) {
    /**
     * The base class gets its outgoing request from this shared factory, so every call uses the
     * same environment lookup and header layout.
     */
    override fun getRequestBuilder() = requestFactory

    /**
     * environment selects the backend base URL, and masterToken is a plain string placed after the
     * "OAuth " prefix unchanged.
     */
    internal data class Params(val environment: Environment, val masterToken: String)

    @Serializable
    data class Result(val status: String)

    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            val backendConfig = requestCreator.getBackendConfig(params.environment)

            val requestBuilder = FormRequestBuilder(backendConfig.baseUrl)
            requestBuilder.addPathSegments("/1/bundle/account/phonish/disable_auth_by_xtoken")
            requestBuilder.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken}")
            // The common query works on the same builder after the path and header are set and
            // before buildRequest, so whatever it adds is part of the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
