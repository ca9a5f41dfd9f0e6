/*
 * Validates a login within a track. RequestFactory turns Params into a form request carrying the
 * track id and login, and BackendRequest sends it. SerializerResponseTransformer parses the reply
 * into Result or DefaultErrorResponse, and ResultTransformer reduces that to null when the login
 * passes or to the text of the first backend error otherwise. Params.environment picks the base
 * URL.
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
import kotlinx.serialization.Serializable

/**
 * The String? output type means callers read null as an accepted login and any non-null value as
 * the reason the backend rejected it.
 */
internal class LoginValidationRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<
        LoginValidationRequest.Params,
        LoginValidationRequest.Result,
        DefaultErrorResponse,
        String?
        >(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializerResponseTransformer(Result.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer
) {

    /**
     * The injected factory is the builder the base class uses to create each outgoing request.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    @Serializable
    data class Result(
        val status: String
    )

    data class Params(
        val environment: Environment,
        val trackId: String,
        val login: String
    )

    class ResultTransformer : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, DefaultErrorResponse, String?> {
        /**
         * The status field of a successful Result is never inspected. Any failure yields the first
         * entry of errors converted with toString, and an empty errors list makes first() throw
         * NoSuchElementException.
         */
        override fun transform(params: Params, result: NetworkResult<Result, DefaultErrorResponse>): String? = when (result) {
            is NetworkResult.NetworkResultSuccess -> null
            is NetworkResult.NetworkResultFailure -> result.error.errors.first().toString()
        }
    }

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            val requestBuilder = FormRequestBuilder(url = requestCreator.getBackendConfig(params.environment).baseUrl)
            with(requestBuilder) {
                addPathSegments("/1/bundle/validate/login/")
                addFormField("track_id", params.trackId)
                addFormField("login", params.login)
            }
            // Runs on the builder after the endpoint fields and before buildRequest, so whatever
            // it adds ends up in the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
