/*
 * Answers each sort request by reordering the accounts held in the state carried by the action;
 * other action types are filtered out. The accounts builder runs on its dispatcher with the
 * current accounts and the child info account. The result is emitted as an AccountsSortedAction
 * that carries a rebuilt state.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.usecase.BouncerAccountsBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class SortAccountsMiddleware(
    private val accountSortUseCase: BouncerAccountsBuilder
) : FlowOperator<BouncerAction> {
    override fun transform(actions: Flow<BouncerAction>): Flow<BouncerAction> {
        return actions.filterIsInstance<BouncerAction.SortAccountsAction>().map {
            sortAccounts(it.state)
        }
    }

    private suspend fun sortAccounts(state: BouncerState): BouncerAction {
        // The builder runs on its own dispatcher, not on the collector's context.
        val sortedAccounts = withContext(accountSortUseCase.dispatcher) {
            accountSortUseCase.doExecute(
                BouncerAccountsBuilder.BouncerAccountsParams(
                    state.accounts, state.childInfoAccount
                )
            )
        }

        // Every field except accounts is copied from the incoming state, so only the order of
        // accounts changes.
        val newState = BouncerState(
            loginProperties = state.loginProperties,
            accounts = sortedAccounts,
            childInfoAccount = state.childInfoAccount,
            currentAccount = state.currentAccount,
            isSortEnabled = state.isSortEnabled,
            isLoading = state.isLoading
        )

        return BouncerAction.AccountsSortedAction(newState)
    }
}
