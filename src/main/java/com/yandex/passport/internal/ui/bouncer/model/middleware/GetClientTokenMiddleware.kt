package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Gets the client token of the signed-in account (ClientTokenRequired) and hands the result on to
 * be verified with it; without a token the bouncer ends with the failure.
 */
internal class GetClientTokenMiddleware(
    private val getClientTokenUseCase: GetClientTokenUseCase
) : FlowCombiner<BouncerAction, BouncerState> {

    override fun combine(actions: Flow<out BouncerAction>, states: Flow<out BouncerState>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.ClientTokenRequired>().map { action ->
            val result = action.bouncerResult
            getClientTokenUseCase.execute(result.masterAccount).fold(
                onSuccess = { token -> BouncerAction.VerifyResult(result.copy(clientToken = token)) },
                onFailure = { BouncerAction.ResultAction(BouncerResult.Exception(it)) }
            )
        }
}
