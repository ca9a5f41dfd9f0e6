/*
 * Runs one backend call as a chain of four steps. A RequestBuilder turns the params into an OkHttp
 * Request, the injected use case executes it, a ResponseTransformer parses the Response into a
 * NetworkResult, and a ResultTransformer turns that result, together with the original params,
 * into the final value. Each step runs only if the step before it succeeded. Any exception thrown
 * along the way becomes the failure of the returned Result instead of escaping.
 */
package com.yandex.passport.internal.network.backend

import app.logging.Log2
import app.logging.LogLevel2
import app.usecase.ResultUseCase
import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsLogger
import okhttp3.Request
import okhttp3.Response

abstract class BackendRequest<TParams, TResponse, TErrorResponse, TResult>(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val backendReporter: AnalyticsLogger,
    protected val okHttpRequestUseCase: ResultUseCase<Request, Response>,
    protected val responseTransformer: ResponseTransformer<TResponse, TErrorResponse>,
    protected val resultTransformer: ResultTransformer<TParams, TResponse, TErrorResponse, TResult>,
) : UseCase<TParams, Result<TResult>>(coroutineDispatchers.io) {

    /**
     * Called afresh on every run, before anything is sent.
     */
    abstract fun getRequestBuilder(): RequestBuilder<TParams>

    /** The request run on the caller's own dispatcher. */
    suspend fun run(params: TParams): Result<TResult> = doExecute(params)

    /**
     * The UseCase hook; by default it only delegates to runInternal.
     */
    override suspend fun doExecute(params: TParams): Result<TResult> = runInternal(params)

    /**
     * The four steps themselves, for requests that override doExecute to add to them.
     */
    protected suspend fun runInternal(params: TParams): Result<TResult> {
        return runCatching {
            // The guard keeps the string interpolation from running when logging is off.
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.DEBUG, null, "transforming $params")
            }
            getRequestBuilder().createRequest(params)
        }
            .mapCatching {
                // getOrThrow rethrows the failed call's exception, so mapCatching records it as
                // this Result's failure and skips the parsing steps.
                okHttpRequestUseCase.execute(it).getOrThrow()
            }
            .mapCatching {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "transforming $it")
                }
                responseTransformer.parse(it)
            }
            .mapCatching {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "transforming $it")
                }
                resultTransformer.transform(params, it)
            }
            .also {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "Result is $it")
                }
            }
    }

}
