package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest
import com.yandex.passport.internal.network.response.AuthResponse2

/**
 * Registers a phonish account for the given track and converts the backend reply into an
 * AuthResponse2, running on the io dispatcher.
 */
internal class RegisterPhonishUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val registerPhonishRequest: RegisterPhonishRequest
) : ResultUseCase<RegisterPhonishUseCase.Params, AuthResponse2>(coroutineDispatchers.io) {

    /**
     * A failed request stays a failure, and only a success is mapped. A client token is built only
     * when the reply has one, and it is bound to the caller's clientId.
     */
    override suspend fun doExecute(params: Params): Result<AuthResponse2> =
        registerPhonishRequest.execute(
            RegisterPhonishRequest.Params(
                environment = params.environment,
                trackId = params.trackId
            )
        ).map { result ->
            AuthResponse2(
                // An empty or "-" token value means there is no master token.
                masterToken = MasterToken(result.masterToken?.takeUnless { it.isEmpty() || it == "-" }),
                userInfo = result.userInfo,
                clientToken = result.clientToken?.let { ClientToken(it, params.clientId) },
                null
            )
        }

    data class Params(
        val environment: Environment,
        val trackId: String,
        val clientId: String,
    )
}
