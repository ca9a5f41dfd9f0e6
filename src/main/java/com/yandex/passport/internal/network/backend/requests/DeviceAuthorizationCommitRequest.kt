/*
 * Commits a device authorization on the backend for a user code and returns the response status.
 * doExecute runs the inherited request flow, which takes its request from RequestFactory and
 * decodes the reply with the Result serializer, then hands the outcome to the analytics reporter.
 * Params carry everything the request needs, including which environment's backend to call.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger as BackendReporter
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

@OptIn(InternalSerializationApi::class)
internal class DeviceAuthorizationCommitRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    private val backendReporter: BackendReporter,
    private val requestFactory: RequestFactory,
) : SerializableBackendRequest<DeviceAuthorizationCommitRequest.Params, DeviceAuthorizationCommitRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result::class.serializer()
) {

    /**
     * The factory is the only source of the HTTP request for this backend call.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    override suspend fun doExecute(params: Params): kotlin.Result<Result> {
        val result = runInternal(params)
        // Every backend response is passed to the reporter before it is returned.
        backendReporter.logAuthResult(result)
        return result
    }

    /**
     * The decoded reply keeps just the status string.
     */
    @Serializable
    data class Result(
        val status: String,
    )

    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            // The base URL comes from the backend config of params.environment, so the same params
            // sent with another Environment reach a different host.
            return FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl)
                .apply {
                    addPathSegments("/1/device/authorize/commit/")
                    // The master token goes in the consumer authorization header with an "OAuth "
                    // prefix, never in the form body.
                    addHeader("Ya-Consumer-Authorization", "OAuth " + params.masterToken)
                    addFormField("code", params.userCode)
                    addFormField("client_id", params.clientId)
                    addFormField("language", params.language)
                    // Shared query fields are added last, on the same builder as the call-specific
                    // fields.
                    commonBackendQuery.execute(this)
                }
                .buildRequest()
        }
    }

    public data class Params(
        val environment: Environment,
        val masterToken: String,
        val userCode: String,
        val clientId: String,
        val language: String,
    )
}
