package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<TParams, TResult>(
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Runs doExecute on the given dispatcher, suspending the caller until it returns.
     */
    suspend fun execute(params: TParams) = withContext(dispatcher) {
        doExecute(params)
    }

    abstract suspend fun doExecute(params: TParams): TResult
}
