/*
 * Runs an OkHttp request through the retrying base on the IO dispatcher with an exponential retry
 * policy. It also turns a bodiless unsuccessful response into an IOException failure. Only
 * IOException counts as retryable.
 */
package com.yandex.passport.common.network

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.RetryPolicy
import com.yandex.passport.common.domain.RetryingUseCase
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

internal open class HttpRequestUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpUseCase: ResultUseCase<Request, Response>,
) : RetryingUseCase<Request, Response>(coroutineDispatchers.io, okHttpUseCase) {

    override var retryPolicy: RetryPolicy = RetryPolicy.EXPONENTIAL

    override suspend fun doExecute(parameters: Request): Result<Response> {
        val response = super.doExecute(parameters)
        // A failure from the underlying call is passed through unchanged.
        if (response.isFailure) return response
        return runCatching {
            val inner = response.getOrThrow()
            // Only a non-2xx, non-304 response with no body fails. For example, a 500 that has a
            // body is returned as a success.
            if (!inner.isSuccessful && inner.code != 304 && inner.body == null) {
                throw IOException("Response code ${inner.code}")
            }
            inner
        }
    }

    override fun shouldRetry(throwable: Throwable) = throwable is IOException

}
