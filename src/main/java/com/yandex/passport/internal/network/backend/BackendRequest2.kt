package com.yandex.passport.internal.network.backend

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsLogger
import okhttp3.Request
import okhttp3.Response

/**
 * A [BackendRequest] made for an account, whose error body is always [DefaultErrorResponse].
 * Requests of this kind are also handed the [MasterTokenTombstoneManager].
 */
internal abstract class BackendRequest2<TParams, TResponse, TResult>(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: AnalyticsLogger,
    okHttpRequestUseCase: ResultUseCase<Request, Response>,
    responseTransformer: ResponseTransformer<TResponse, DefaultErrorResponse>,
    resultTransformer: ResultTransformer<TParams, TResponse, DefaultErrorResponse, TResult>,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BackendRequest<TParams, TResponse, DefaultErrorResponse, TResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer,
)
