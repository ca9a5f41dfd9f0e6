/*
 * Registers a device's push token on the passport backend, authorised by an account's master
 * token. RequestFactory turns Params into a form request that carries the token in an OAuth-style
 * header, three form fields and the common backend query. The base SerializableBackendRequest
 * decodes the reply with the StatusResult serializer instead of a custom transformer.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import com.yandex.passport.internal.network.backend.StatusResult
import kotlinx.serialization.serializer
import okhttp3.Request

internal class PushSubscribeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: PushSubscribeRequest.RequestFactory,
) : SerializableBackendRequest<PushSubscribeRequest.Params, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    serializer<StatusResult>()
) {
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    /**
     * pushToken is sent as device_token, sdkVersion as am_version, and the flag as
     * is_push_token_upgrade_required.
     */
    internal data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val pushToken: String,
        val sdkVersion: String,
        val isPushTokenUpgradeRequired: Boolean,
    )

    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(
            params: Params
        ): Request {
            // The base URL comes from the environment's backend config, and the subscribe path is
            // appended before any fields are added.
            val requestBuilder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/push/subscribe/") }

            // The header value is the word OAuth, a space, then the raw master token value.
            requestBuilder.addHeader(
                "Ya-Consumer-Authorization",
                "OAuth " + params.masterToken.value,
            )
            requestBuilder.addFormField("device_token", params.pushToken)
            requestBuilder.addFormField("am_version", params.sdkVersion)
            // Boolean.toString gives "true" or "false", so the backend receives the flag as text.
            requestBuilder.addFormField(
                "is_push_token_upgrade_required",
                params.isPushTokenUpgradeRequired.toString()
            )
            // Common backend parameters are added once the request-specific fields are set
            commonBackendQuery.execute(requestBuilder)
            // The request is built only after commonBackendQuery has worked on the builder, so
            // anything it adds is part of the request.
            return requestBuilder.buildRequest()
        }
    }
}
