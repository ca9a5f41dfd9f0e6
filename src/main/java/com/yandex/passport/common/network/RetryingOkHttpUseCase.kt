package com.yandex.passport.common.network

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import okhttp3.Request
import okhttp3.Response

/**
 * The request use case the backend requests are given: [HttpRequestUseCase] around the plain
 * OkHttp use case.
 */
internal open class RetryingOkHttpUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpUseCase: ResultUseCase<Request, Response>,
) : HttpRequestUseCase(coroutineDispatchers, okHttpUseCase)
