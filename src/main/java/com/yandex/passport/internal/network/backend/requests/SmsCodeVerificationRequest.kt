/*
 * Commits an SMS confirmation code for a track. RequestFactory builds a form request carrying the
 * track id and code, BackendRequest sends it, and SerializerResponseTransformer parses the reply
 * into Result or DefaultErrorResponse. ResultTransformer turns that into Unit or an exception. The
 * authBySms flag in Params selects which confirm endpoint receives the code, and environment
 * selects the base URL. A call that returns normally therefore means the backend reported success.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import okhttp3.Request
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResultTransformer
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import app.bradenix.network.asException
import kotlinx.serialization.Serializable

/**
 * The output type is Unit, so all information about a failure travels through the exceptions
 * thrown in ResultTransformer.
 */
internal class SmsCodeVerificationRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory
) : BackendRequest<
        SmsCodeVerificationRequest.Params,
        SmsCodeVerificationRequest.Result,
        DefaultErrorResponse,
        Unit
        >(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializerResponseTransformer(Result.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer
) {

    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    @Serializable
    data class Result(
        val status: String
    )

    data class Params(
        val environment: Environment,
        val trackId: String,
        val code: String,
        val authBySms: Boolean,
    )

    class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, DefaultErrorResponse, Unit> {
        /**
         * Success ignores the returned status string; only the success or failure case of
         * NetworkResult decides the outcome.
         */
        override fun transform(params: Params, result: NetworkResult<Result, DefaultErrorResponse>) = when (result) {
            is NetworkResult.NetworkResultSuccess -> Unit
            is NetworkResult.NetworkResultFailure -> {
                val errors = result.error.errors
                // The first backend error is rethrown as an exception
                for (error in errors) {
                    error.asException()
                }
                // Reached once the loop ends, including when errors is empty, so the failure
                // branch never returns normally and the whole error list appears in the message.
                throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
            }
        }
    }

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            val requestBuilder = FormRequestBuilder(url = requestCreator.getBackendConfig(params.environment).baseUrl)
            with(requestBuilder) {
                // Example: authBySms = true sends the code to
                // /1/bundle/phone/confirm_tracked_secure/commit/, and false sends it to
                // /1/bundle/phone/confirm/commit/. Both get the same two form fields.
                addPathSegments(
                    if (params.authBySms) {
                        "/1/bundle/phone/confirm_tracked_secure/commit/"
                    } else {
                        "/1/bundle/phone/confirm/commit/"
                    }
                )
                addFormField("track_id", params.trackId)
                addFormField("code", params.code)
            }
            // Applied after the endpoint fields and before buildRequest, so its additions become
            // part of the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
