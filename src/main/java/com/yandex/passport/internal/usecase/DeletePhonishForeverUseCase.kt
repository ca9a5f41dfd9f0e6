/*
 * Disables a phonish account on the backend using the account's environment and master token, on
 * the io dispatcher, and reports only success or failure.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest

internal class DeletePhonishForeverUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val disablePhonishRequest: DisablePhonishRequest
) : ResultUseCase<DeletePhonishForeverUseCase.Params, Unit>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<Unit> = runCatching {
        // A failed request result is propagated as a failure, as are thrown exceptions.
        disablePhonishRequest.execute(
            DisablePhonishRequest.Params(
                environment = params.account.uid.environment,
                masterToken = params.account.credentials.value.orEmpty()
            )
        ).getOrThrow()
        // Discards the request's reply so that the use case yields Unit on success.
        Unit
    }

    /**
     * Only the account is needed, because the environment and the credentials are both read from
     * it.
     */
    data class Params(val account: PassportAccount)
}
