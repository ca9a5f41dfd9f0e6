/*
 * Asks the backend to validate a phone number within a track and turns the reply into a
 * PhoneNumberValidationResult. RequestFactory builds the form request from Params. The base
 * BackendRequest is given a SerializerResponseTransformer built from the Result and
 * DefaultErrorResponse serializers, which decodes a reply into a success or a failure.
 * ValidatePhoneNumberResultTransformer then maps a success to the international number and the two
 * validity flags, and it ends a failure by throwing.
 */
package com.yandex.passport.internal.network.backend.requests

import app.bradenix.network.asException
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.PhoneNumberValidationResult
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

class ValidatePhoneNumberRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ValidatePhoneNumberResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<ValidatePhoneNumberRequest.Params, ValidatePhoneNumberRequest.Result, DefaultErrorResponse, PhoneNumberValidationResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializerResponseTransformer(
        serializer<ValidatePhoneNumberRequest.Result>(),
        DefaultErrorResponse.serializer()
    ),
    resultTransformer
) {
    /**
     * trackId and phoneNumber go into the form as given; nothing here checks or normalizes them.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
        val phoneNumber: String
    )

    /**
     * Decodes the success body, mapping the snake_case JSON keys through SerialName. Of these
     * fields only the international number and the two validity flags are carried into
     * PhoneNumberValidationResult.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("phone_number") val phoneNumber: PhoneNumber,
        @SerialName("valid_for_call") val validForCall: Boolean,
        @SerialName("valid_for_flash_call") val validForFlashCall: Boolean,
    )

    @Serializable
    data class PhoneNumber(
        val international: String
    )

    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    class ValidatePhoneNumberResultTransformer :
        ResultTransformer<Params, Result, DefaultErrorResponse, PhoneNumberValidationResult> {

        override fun transform(
            params: Params,
            result: NetworkResult<Result, DefaultErrorResponse>
        ): PhoneNumberValidationResult {
            return when (result) {
                is NetworkResultSuccess<*> -> {
                    // This cast relies on the base class being set up with the Result serializer
                    // for success bodies.
                    val validatePhoneNumberResult: Result =
                        result.value as Result
                    PhoneNumberValidationResult(
                        validatePhoneNumberResult.phoneNumber.international,
                        validatePhoneNumberResult.validForCall,
                        validatePhoneNumberResult.validForFlashCall,
                    )
                }
                is NetworkResultFailure<*> -> {
                    // The failure value is cast the same way, relying on the DefaultErrorResponse
                    // serializer the base class was given.
                    val errors = (result.value as DefaultErrorResponse).errors
                    // The first backend error is thrown as its matching exception.
                    errors.forEach {
                        it.asException()
                    }
                    // The failure branch can only end by throwing. If the loop finishes, as it
                    // does at once on an empty error list, an IllegalStateException that carries
                    // the list is thrown.
                    throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }

    open class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            val requestBuilder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/mobile/validate/phone_number/") }
            requestBuilder.addFormField("track_id", params.trackId)
            requestBuilder.addFormField("phone_number", params.phoneNumber)
            // The flag is always sent as true, so the backend is always asked to check the number
            // for calls.
            requestBuilder.addFormField("validate_for_call", "true")
            // Called after the request-specific fields and before buildRequest, so the shared
            // query fields are part of the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    /** The request factory under the name the DI graph builds it by. */
    class ValidatePhoneNumberRequestFactory(
        requestCreator: BackendConfigFactory,
        commonBackendQuery: CommonBackendQuery
    ) : RequestFactory(requestCreator, commonBackendQuery)
}
