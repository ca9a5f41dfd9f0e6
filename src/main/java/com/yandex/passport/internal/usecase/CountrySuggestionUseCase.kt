/*
 * Fetches country suggestions for an environment and optional track id on the IO dispatcher and
 * yields the first one.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest

internal open class CountrySuggestionUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val countrySuggestionRequest: CountrySuggestionRequest
) : ResultUseCase<CountrySuggestionUseCase.Params, String>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<String> {
        // mapCatching turns an empty country list, where first() throws, into a failed Result
        // rather than an exception, and a failed request stays failed.
        return countrySuggestionRequest.execute(
            CountrySuggestionRequest.Params(params.environment, params.trackId)
        ).mapCatching { it.countries.first() }
    }

    data class Params(val environment: Environment, val trackId: String?)
}
