package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Makes the signed-in account the current one (SetCurrentAccount), then ends the bouncer with its
 * result; a failed switch ends it with the failure.
 */
internal class QueryMiddleware(
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase
) : FlowOperator<BouncerAction> {

    override fun transform(upstream: Flow<out BouncerAction>): Flow<BouncerAction> =
        upstream.filterIsInstance<BouncerAction.SetCurrentAccount>().map { action ->
            val result = action.successResult
            setCurrentAccountUseCase.execute(result.masterAccount.uid).fold(
                onSuccess = { BouncerAction.ResultAction(result) },
                onFailure = { BouncerAction.ResultAction(BouncerResult.Exception(it)) }
            )
        }
}
