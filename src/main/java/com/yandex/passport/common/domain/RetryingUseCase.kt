package com.yandex.passport.common.domain

import app.time.Duration
import app.usecase.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * Runs [useCase] and, while it fails with an error that [shouldRetry] accepts, runs it again up
 * to [maxRetries] more times, waiting [retryDelayMillis] (grown by [retryPolicy]) in between.
 * The last result is returned.
 */
abstract class RetryingUseCase<P, R>(
    dispatcher: CoroutineDispatcher,
    private val useCase: ResultUseCase<P, R>,
) : ResultUseCase<P, R>(dispatcher) {

    /**
     * The delay under the name some use cases set; [retryDelayMillis] reads it unless overridden.
     */
    open var timeout: Duration = Duration(1000L)

    open val retryDelayMillis: Long
        get() = timeout.millis

    /**
     * The policy under the name some use cases set; [retryPolicy] reads it unless overridden.
     */
    open var strategy: RetryStrategy = RetryPolicy.CONSTANT

    open val retryPolicy: RetryPolicy
        get() = strategy

    /**
     * The number of retries under the name some use cases set; [maxRetries] reads it unless
     * overridden.
     */
    open var retryCount: Int = 3

    open val maxRetries: Int
        get() = retryCount

    open fun shouldRetry(throwable: Throwable): Boolean = true

    override suspend fun doExecute(params: P): Result<R> {
        var delayMillis = retryDelayMillis
        var result = useCase.execute(params)
        var retries = 0
        while (retries < maxRetries) {
            val error = result.exceptionOrNull() ?: break
            if (!shouldRetry(error)) break
            delay(delayMillis)
            if (retryPolicy == RetryPolicy.EXPONENTIAL) delayMillis *= 2
            retries++
            result = useCase.execute(params)
        }
        return result
    }
}
