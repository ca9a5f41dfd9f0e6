package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<TParams, TResult>(
    val dispatcher: CoroutineDispatcher
) {
    /** [dispatcher] under the name some callers read. */
    val coroutineDispatcher: CoroutineDispatcher
        get() = dispatcher

    /**
     * Runs doExecute on the given dispatcher, suspending the caller until it returns.
     */
    suspend fun execute(params: TParams) = withContext(dispatcher) {
        doExecute(params)
    }

    /** [execute] under the call form some callers use. */
    suspend operator fun invoke(params: TParams) = execute(params)

    abstract suspend fun doExecute(params: TParams): TResult
}
