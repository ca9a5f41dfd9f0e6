package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import util.flow.withLatestFrom

/**
 * Removes the account the user chose to delete from the list (DeleteAccount) and loads the
 * accounts again with the current properties; a failed removal ends the bouncer with the failure.
 */
internal class DeleteAccountMiddleware(
    private val deleteAccountUseCase: DeleteAccountUseCase
) : FlowCombiner<BouncerAction, BouncerState> {

    override fun combine(actions: Flow<out BouncerAction>, states: Flow<out BouncerState>): Flow<BouncerAction> =
        withLatestFrom(actions.filterIsInstance<BouncerAction.DeleteAccount>(), states) { action, state ->
            deleteAccountUseCase.execute(action.accountToDelete).fold(
                onSuccess = {
                    val properties = state.loginProperties
                        ?: return@fold BouncerAction.Error("DeleteAccountMiddleware", "No login properties in current state", null)
                    BouncerAction.LoadAccountsAction(properties)
                },
                onFailure = { BouncerAction.ResultAction(BouncerResult.Exception(it)) }
            )
        }
}
