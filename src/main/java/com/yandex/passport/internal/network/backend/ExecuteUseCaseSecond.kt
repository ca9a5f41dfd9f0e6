package com.yandex.passport.internal.network.backend

import app.usecase.UseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the blocking Java tasks hand to CoroutineUtils.runBlocking: runs [useCase] with
 * [params] and returns the value of its Result, throwing its failure for the task to catch.
 * The callers pass null as the continuation.
 */
class ExecuteUseCaseSecond<TParams, TResult>(
    private val useCase: UseCase<TParams, Result<TResult>>,
    private val params: TParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TResult {

    override suspend fun invoke(scope: CoroutineScope): TResult = useCase.execute(params).getOrThrow()
}
