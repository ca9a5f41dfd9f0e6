/*
 * Asks the backend to send a phone confirmation code for a track and turns the reply into an
 * SmsResult. RequestFactory builds the form request from Params. The constructor gives
 * BackendRequest a SerializerResponseTransformer that parses reply bodies into Result or
 * DefaultErrorResponse. It also gives it ResultTransformer, which maps that outcome to a success,
 * an already-confirmed result or an exception.
 */
package com.yandex.passport.internal.network.backend.requests

import app.bradenix.network.asException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import com.yandex.passport.internal.network.response.SmsResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import java.util.concurrent.TimeUnit

internal class SmsCodeSendingRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    requestFactory: RequestFactory
) : BackendRequest<SmsCodeSendingRequest.Params, SmsCodeSendingRequest.Result, DefaultErrorResponse, SmsResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializerResponseTransformer(Result.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer
) {

    /**
     * Held so that getRequestBuilder returns the same factory instance on every call.
     */
    private val requestFactory = requestFactory

    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    /**
     * authBySms picks the backend path. phoneNumber and country may be null and are passed to the
     * form builder unchanged.
     */
    data class Params internal constructor(
        val environment: Environment,
        val trackId: String,
        val phoneNumber: String?,
        val language: String,
        val country: String?,
        val packageName: String,
        val confirmMethod: ConfirmationMethod,
        val authBySms: Boolean
    )

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            // Each environment has its own backend config, so the base URL follows
            // params.environment.
            val config = requestCreator.getBackendConfig(params.environment)

            val requestBuilder = FormRequestBuilder(config.baseUrl)
            // When authBySms is true the tracked secure submit path is used, otherwise the plain
            // confirm submit path. The form fields are the same for both.
            if (params.authBySms) {
                requestBuilder.addPathSegments("/1/bundle/phone/confirm_tracked_secure/submit/")
            } else {
                requestBuilder.addPathSegments("/1/bundle/phone/confirm/submit/")
            }
            requestBuilder.addFormField("track_id", params.trackId)
            requestBuilder.addFormField("number", params.phoneNumber)
            requestBuilder.addFormField("display_language", params.language)
            requestBuilder.addFormField("country", params.country)
            requestBuilder.addFormField("gps_package_name", params.packageName)
            // The method's value property is sent, not the enum constant's name.
            requestBuilder.addFormField("confirm_method", params.confirmMethod.value)

            // The shared query parameters are added after the form fields and before buildRequest,
            // so the built request includes them.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, DefaultErrorResponse, SmsResult> {

        override fun transform(params: Params, result: NetworkResult<Result, DefaultErrorResponse>): SmsResult {
            return when (result) {
                is NetworkResultSuccess -> {
                    val resultValue = result.value as Result
                    // The backend gives this time in seconds and SmsResult takes milliseconds,
                    // e.g. 60 becomes 60000. A missing field keeps its default of 0, which stays
                    // 0.
                    val denyResendUntil = TimeUnit.SECONDS.toMillis(resultValue.denyResendUntil).toLong()
                    SmsResult.Success(denyResendUntil, resultValue.callingNumberTemplate, resultValue.codeLength)
                }
                is NetworkResultFailure -> {
                    val errorsResponse = result.value as DefaultErrorResponse
                    val errors = errorsResponse.errors
                    val firstErrorCode = errors.firstOrNull()
                    // Only the first error code is checked. A number that is already confirmed is
                    // reported as a result rather than an error.
                    if (BackendError.PHONE_NUMBER_ALREADY_CONFIRMED_ERROR == firstErrorCode) {
                        SmsResult.AlreadyConfirmed()
                    } else {
                        // Throws the exception mapped to the first backend error
                        for (error in errors) {
                            error.asException()
                        }
                        // Reached when the loop ends without throwing. This includes an empty
                        // error list, where firstOrNull gives null and the loop does not run.
                        throw IllegalStateException("Internal error: Can't throw exception for error list " + errors)
                    }
                }
            }
        }
    }

    /**
     * The defaults apply when the reply leaves a field out: 0 for denyResendUntil, null for
     * callingNumberTemplate and -1 for codeLength. Status has no default, so it is required.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("deny_resend_until")
        val denyResendUntil: Long = 0,
        @SerialName("calling_number_template")
        val callingNumberTemplate: String? = null,
        @SerialName("code_length")
        val codeLength: Int = -1
    )
}
