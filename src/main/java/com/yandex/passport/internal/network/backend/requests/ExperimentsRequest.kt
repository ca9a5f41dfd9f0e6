/*
 * Fetches the experiment flags for one device id from the passport backend and pairs the parsed
 * reply with the server's clock reading. ExperimentsRequestFactory turns Params into an HTTP
 * request, and ResponseTransformer decodes the reply. The request class hands the transformer to
 * SerializableBackendRequest through its constructor and exposes the factory through
 * getRequestBuilder.
 */
package com.yandex.passport.internal.network.backend.requests

import app.bradenix.network.readResponseBody
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import com.yandex.passport.internal.network.response.ExperimentsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import okhttp3.Request
import okhttp3.Response

/**
 * Keeps only the factory itself; the dispatchers, logger, HTTP use case and transformer go
 * straight to the base class.
 */
internal class ExperimentsRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    responseTransformer: ExperimentsRequest.ResponseTransformer,
    private val requestFactory: ExperimentsRequest.ExperimentsRequestFactory,
) : SerializableBackendRequest<ExperimentsRequest.Params, ExperimentsResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
) {

    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    internal class ResponseTransformer : com.yandex.passport.internal.network.backend.ResponseTransformer<ExperimentsResponse, DefaultErrorResponse> {

        /**
         * Reads the Date header before the body, decodes the body as a NetworkResult of Result or
         * DefaultErrorResponse, then passes that value to mapResult with a ResponseMapper built
         * from the server time.
         */
        override fun parse(response: Response): NetworkResult<ExperimentsResponse, DefaultErrorResponse> {
            // use closes the response when parsing ends, even if reading or decoding throws. date
            // is null when the Date header is missing or cannot be parsed; otherwise a header
            // worth 12,345,678 ms becomes "12345", since the integer division drops the
            // milliseconds.
            response.use {
                // Server time from the Date header, in seconds
                val date = it.headers.getDate("Date")?.let { serverDate -> (serverDate.time / 1000).toString() }

                val responseJson = readResponseBody(it)

                // For the success case to decode, the JSON must hold status and experiments, and
                // each experiment needs a handler and a PASSPORT object with flags.
                val data = ErrorResponseJson.json.decodeFromString<NetworkResult<Result, DefaultErrorResponse>>(responseJson)

                return data.mapResult(ResponseMapper(date))
            }
        }
    }

    internal class ExperimentsRequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val analyticsHelper: AnalyticsHelper,
        private val applicationDetailsProvider: ApplicationDetailsProvider,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(
            params: Params
        ): Request {
            // The base URL comes from the backend config of the chosen environment, so the same
            // device id can be sent to different environments.
            val baseUrl = requestCreator.getBackendConfig(params.environment).baseUrl
            val requestBuilder = com.yandex.passport.common.network.RequestBuilder(baseUrl)

            // The device id goes in the device_id query parameter on the
            // /1/bundle/experiments/by_device_id/ path.
            requestBuilder.addPathSegments("/1/bundle/experiments/by_device_id/")
            requestBuilder.addQueryParameter("device_id", params.deviceId)

            // The analytics headers are built from the host application's package name and
            // version.
            requestBuilder.addHeaders(
                analyticsHelper.createAnalyticsHeaders(
                    applicationDetailsProvider.packageName,
                    applicationDetailsProvider.applicationVersion,
                )
            )
            return requestBuilder.buildRequest()
        }
    }

    internal data class Params(
        val environment: Environment,
        val deviceId: String,
    )

    @Serializable
    data class Passport(
        val flags: List<String>
    )

    @Serializable
    data class Experiment(
        val handler: String,
        @SerialName("PASSPORT")
        val passport: Passport,
    )

    @Serializable
    data class Result(
        val status: String,
        val experiments: List<Experiment>,
    )
}
