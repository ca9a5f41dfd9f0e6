package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import util.flow.withLatestFrom

/** The bouncer's actors name the verify-result actor so. */
internal typealias VerifyResultMiddleware = AccountUrlMiddleware

/**
 * Verifies a finished sign-in (VerifyResult): the account becomes the current one when the login
 * properties ask for it (SetCurrentAccount, unless it is current already), else the bouncer ends
 * with the result as it is.
 */
internal class AccountUrlMiddleware(
    private val flagResolverChain: FlagResolverChain,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val currentAccountManager: CurrentAccountManager,
) : FlowCombiner<BouncerAction, BouncerState> {

    override fun combine(actions: Flow<out BouncerAction>, states: Flow<out BouncerState>): Flow<BouncerAction> =
        withLatestFrom(actions.filterIsInstance<BouncerAction.VerifyResult>(), states) { action, state ->
            val result = action.bouncerResult
            val setAsCurrent = state.loginProperties?.setAsCurrent ?: true
            if (setAsCurrent && currentAccountManager.getUid() != result.masterAccount.uid) {
                BouncerAction.SetCurrentAccount(result)
            } else {
                BouncerAction.ResultAction(result)
            }
        }
}
