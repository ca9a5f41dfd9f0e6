package com.yandex.passport.internal.network.backend

import app.usecase.ResultUseCase as BaseUseCase
import kotlinx.coroutines.runBlocking

/**
 * Runs use cases from blocking (Java) code: waits for the result and rethrows a failure.
 */
internal object JavaUseCaseExecutor {

    /**
     * Blocks the calling thread until the use case finishes, so call it off the main thread.
     */
    fun <P, R> execute(useCase: BaseUseCase<P, R>, params: P): R = runBlocking {
        useCase.execute(params).getOrThrow()
    }

    /**
     * This is a separate overload because BackendUseCase is matched apart from BaseUseCase. It
     * also rethrows a failed Result.
     */
    fun <P, R> execute(useCase: BackendUseCase<P, R>, params: P): R = runBlocking {
        useCase.execute(params).getOrThrow()
    }
}
