/*
 * Specializes BackendRequest for endpoints whose errors use DefaultErrorResponse and whose parsed
 * data is itself the result. Unless a caller passes its own transformer, ResultUnwrapper is the
 * final step. A success then yields the parsed data, and a failure throws inside runInternal and
 * becomes a failed Result. Subclasses still supply the RequestBuilder.
 */
package com.yandex.passport.internal.network.backend

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsLogger
import kotlinx.serialization.KSerializer
import okhttp3.Request
import okhttp3.Response

abstract class SerializableBackendRequest<TParams, TResult> internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: AnalyticsLogger,
    okHttpRequestUseCase: ResultUseCase<Request, Response>,
    responseTransformer: ResponseTransformer<TResult, DefaultErrorResponse>,
    resultTransformer: ResultTransformer<TParams, TResult, DefaultErrorResponse, TResult> = ResultUnwrapper<TParams, TResult>(),
) : BackendRequest<TParams, TResult, DefaultErrorResponse, TResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    resultTransformer = resultTransformer,
    responseTransformer = responseTransformer,
) {

    /**
     * Builds the usual pairing from one serializer: a SerializerResponseTransformer reading
     * TResult data and DefaultErrorResponse errors, combined with the default ResultUnwrapper.
     */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        backendReporter: AnalyticsLogger,
        okHttpRequestUseCase: ResultUseCase<Request, Response>,
        responseSerializer: KSerializer<TResult>,
    ) : this(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        SerializerResponseTransformer(
            responseSerializer = responseSerializer,
            errorDataSerializer = DefaultErrorResponse.serializer(),
        )
    )

}
