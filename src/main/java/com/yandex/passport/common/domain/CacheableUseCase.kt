package com.yandex.passport.common.domain

import app.time.Duration
import app.usecase.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * Runs [useCase] and keeps each successful value for [ttl], by its parameters: while it is kept, a
 * call with the same parameters gets it without running [useCase]. A value not kept is tried up
 * to [retryCount] more times after a failure, waiting [retryDelayMillis] (grown by
 * [cachePolicy]) in between; a failure is not kept.
 */
abstract class CacheableUseCase<P, R>(
    dispatcher: CoroutineDispatcher,
    private val useCase: ResultUseCase<P, R>,
) : ResultUseCase<P, R>(dispatcher) {

    abstract val cachePolicy: CachePolicy

    abstract val ttl: Duration

    abstract val retryCount: Int

    open val retryDelayMillis: Long = 1000L

    private val cache = HashMap<P, Pair<Long, R>>()

    override suspend fun doExecute(params: P): Result<R> {
        val now = System.currentTimeMillis()
        synchronized(cache) {
            val cached = cache[params]
            if (cached != null && now - cached.first < ttl.millis) {
                return Result.success(cached.second)
            }
        }
        var delayMillis = retryDelayMillis
        var result = useCase.execute(params)
        var retries = 0
        while (result.isFailure && retries < retryCount) {
            delay(delayMillis)
            if (cachePolicy == RetryPolicy.EXPONENTIAL) delayMillis *= 2
            retries++
            result = useCase.execute(params)
        }
        result.onSuccess { value ->
            synchronized(cache) { cache[params] = System.currentTimeMillis() to value }
        }
        return result
    }
}
