/*
 * Use case whose result type is a Kotlin Result wrapping TResult.
 */
package app.usecase

import kotlinx.coroutines.CoroutineDispatcher

abstract class ResultUseCase<TParams, TResult>(
    dispatcher: CoroutineDispatcher
) : UseCase<TParams, Result<TResult>>(dispatcher)
