/*
 * Requests a device code from the backend for a given environment and turns the answer into a
 * DeviceCode. RequestFactory builds the form request, ResponseTransformer decodes the response
 * body into either a success or an error payload, and ResultTransformer maps that payload to a
 * DeviceCode or to the error's exception, reporting an analytics event either way. All three are
 * handed to BackendRequest through the constructor and getRequestBuilder, and doExecute wraps the
 * base call so the final result is also logged.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.common.network.NetworkResultSerializer
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResponseTransformer as BackendResponseTransformer
import com.yandex.passport.internal.network.backend.ResultTransformer as BackendResultTransformer
import app.bradenix.network.readResponseBody
import app.bradenix.network.asException
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.Response

/**
 * The same AnalyticsLogger goes to the base class and is kept as a field so that doExecute can
 * also log the final result.
 */
@OptIn(InternalSerializationApi::class)
class GetDeviceCodeRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    private val backendReporter: AnalyticsLogger,
    responseTransformer: ResponseTransformer,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<GetDeviceCodeRequest.Params, GetDeviceCodeRequest.Result, GetDeviceCodeRequest.ErrorResult, DeviceCode>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer
) {
    /**
     * The base call's result is returned as is, so logging never changes what the caller receives.
     */
    override suspend fun doExecute(params: Params): kotlin.Result<DeviceCode> {
        val result = super.doExecute(params)
        // Every outcome, success or failure, goes to the backend reporter.
        backendReporter.logAuthResult(result)
        return result
    }

    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    /**
     * The whole body is decoded as one JSON document with a serializer that pairs the Result and
     * ErrorResult serializers, and that serializer decides whether the outcome is a success or a
     * failure.
     */
    class ResponseTransformer : BackendResponseTransformer<Result, ErrorResult> {
        /**
         * readResponseBody can fail with IOException, which this declares and passes on.
         */
        @Throws(IOException::class)
        override fun parse(response: Response): NetworkResult<Result, ErrorResult> {
            val body = readResponseBody(response)
            return ErrorResponseJson.json.decodeFromString(
                NetworkResultSerializer(Result::class.serializer(), ErrorResult::class.serializer()),
                body
            )
        }
    }

    /**
     * Maps the decoded outcome to the caller's value and sends exactly one analytics event per
     * call, a success event or an error event.
     */
    class ResultTransformer(private val appAnalyticsTracker: EventReporter) :
        BackendResultTransformer<Params, Result, ErrorResult, DeviceCode> {
        override fun transform(
            params: Params,
            result: NetworkResult<Result, ErrorResult>
        ): DeviceCode {
            return when (result) {
                is NetworkResultSuccess -> {
                    // The success event carries no parameters and is sent before the DeviceCode is
                    // built.
                    appAnalyticsTracker.reportEvent(AnalyticsEvents.DeviceAuthEvent.deviceCodeSuccess, emptyMap())
                    // Copies the five fields one to one, so a null verificationUrl stays null in
                    // the DeviceCode.
                    result.value.run {
                        DeviceCode(
                            deviceCode = deviceCode,
                            userCode = userCode,
                            verificationUrl = verificationUrl,
                            interval = interval,
                            expiresIn = expiresIn
                        )
                    }
                }

                is NetworkResultFailure -> {
                    // The failure payload is cast to ErrorResult, the error type this request
                    // declares.
                    val error = (result.error as ErrorResult).error
                    // The event marks success as "0" and includes the error's string form.
                    appAnalyticsTracker.reportEvent(
                        AnalyticsEvents.DeviceAuthEvent.deviceCodeError,
                        mapOf(Pair("success", "0"), Pair("error", error.toString()))
                    )
                    error.asException()
                }
            }
        }
    }

    /**
     * verification_url may be absent and then defaults to null, while the other four keys have no
     * default, so kotlinx.serialization rejects a success body that lacks any of them.
     */
    @Serializable
    data class Result(
        @SerialName("device_code") val deviceCode: String,
        @SerialName("user_code") val userCode: String,
        @SerialName("verification_url") val verificationUrl: String? = null,
        @SerialName("interval") val interval: Int,
        @SerialName("expires_in") val expiresIn: Int
    )

    @Serializable
    data class ErrorResult(
        val error: BackendError
    )

    /**
     * deviceName may be null and is passed unchanged to addFormField.
     */
    data class Params(
        val environment: Environment,
        val deviceName: String?,
        val clientBound: Boolean
    )

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
        private val masterCredentialsProvider: CredentialsProvider
    ) : RequestBuilder<Params> {
        /**
         * The same environment selects both the credentials and the backend base URL, so the
         * client_id always matches the host the request goes to.
         */
        override suspend fun createRequest(params: Params): Request {
            val credentials = masterCredentialsProvider.getCredentials(params.environment)

            val formRequestBuilder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl)
                .apply { addPathSegments("/1/device/code/") }
            with(formRequestBuilder) {
                addFormField("client_id", credentials.getPrimaryName())
                addFormField("device_name", params.deviceName)
                // For example, clientBound = true sends client_bound=yes and false sends
                // client_bound=no.
                addFormField("client_bound", if (params.clientBound) "yes" else "no")
                // Runs on the same builder after the three fields, so whatever it adds goes into
                // this request together with them before buildRequest.
                commonBackendQuery.execute(this)
            }
            return formRequestBuilder.buildRequest()
        }
    }
}
