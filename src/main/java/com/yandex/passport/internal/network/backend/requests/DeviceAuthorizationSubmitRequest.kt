/*
 * Submits a device-authorization user code to the backend for the account behind a master token.
 * The base request class asks DeviceAuthorizationRequestFactory for the HTTP request. It then runs
 * that request and decodes the response into Result using the serializer passed to its
 * constructor. The overridden doExecute wraps the base result without changing it and first hands
 * it to the analytics logger.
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
import okhttp3.Request

internal class DeviceAuthorizationSubmitRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    private val backendReporter: AnalyticsLogger,
    private val requestFactory: DeviceAuthorizationRequestFactory
) : SerializableBackendRequest<DeviceAuthorizationSubmitRequest.Params, DeviceAuthorizationSubmitRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result.serializer()
) {
    /**
     * The base class builds its HTTP request through this factory, so the URL, header and form
     * fields are all set in DeviceAuthorizationRequestFactory.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    // Every outcome of the submit request is passed to the backend reporter.
    override suspend fun doExecute(params: Params): kotlin.Result<Result> =
        super.doExecute(params).also { result ->
            backendReporter.logAuthResult(result)
        }

    /**
     * The environment only chooses the backend base URL and is not sent; masterToken travels in a
     * header, and the other three values go as form fields.
     */
    data class Params(
        val environment: Environment,
        val masterToken: String,
        val userCode: String,
        val clientId: String,
        val language: String
    )

    /**
     * Only status is read from the response body.
     */
    @Serializable
    data class Result(
        val status: String
    )

    class DeviceAuthorizationRequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            val baseUrl = requestCreator.getBackendConfig(params.environment).baseUrl
            return FormRequestBuilder(baseUrl).run {
                // The authorization header value is "OAuth " followed by the token, so a token abc
                // becomes "OAuth abc".
                addPathSegments("/1/device/authorize/submit/")
                "OAuth ".let { authorization -> "$authorization${params.masterToken}" }
                    .let { addHeader("Ya-Consumer-Authorization", it) }
                addFormField("code", params.userCode)
                addFormField("client_id", params.clientId)
                addFormField("language", params.language)
                // The builder is handed to commonBackendQuery after the request-specific fields,
                // so whatever it adds lands in the same request; buildRequest is last because run
                // returns its value.
                commonBackendQuery.execute(this)
                buildRequest()
            }
        }
    }
}
