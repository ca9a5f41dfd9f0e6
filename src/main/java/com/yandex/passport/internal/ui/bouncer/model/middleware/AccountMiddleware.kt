package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.ChallengeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Routes the sign-in once the accounts are sorted (AccountsSortedAction): an account asked for by
 * uid that is not the current one goes through the challenge first (once: a state whose challenge
 * was already asked for goes on); then the account list is shown when there are accounts and none
 * was asked for, else the sign-in screen (ShowMansion). A chosen account's sign-in (StartLogin)
 * goes on to its client token.
 */
internal class AccountMiddleware(
    private val currentAccountManager: CurrentAccountManager,
) : FlowCombiner<BouncerAction, BouncerState> {

    override fun combine(actions: Flow<out BouncerAction>, states: Flow<out BouncerState>): Flow<BouncerAction> = merge(
        actions.filterIsInstance<BouncerAction.AccountsSortedAction>().map { route(it.state) },
        actions.filterIsInstance<BouncerAction.StartLogin>().map { BouncerAction.ClientTokenRequired(it.bouncerResult) },
    )

    private fun route(state: BouncerState): BouncerAction {
        val properties = state.loginProperties
            ?: return BouncerAction.Error("AccountMiddleware", "No login properties in current state", null)
        val parameters = state.bouncerParameters
        val uid = properties.uid
        if (uid != null && state.challengeState == ChallengeStatus.UNKNOWN && uid != currentAccountManager.getUid()) {
            return BouncerAction.ChallengeRequired(state, uid)
        }
        val accounts = parameters?.accounts.orEmpty()
        if (uid == null && accounts.isNotEmpty()) {
            return BouncerAction.ShowRoundabout(BouncerUiState.Roundabout(properties, accounts))
        }
        return BouncerAction.ShowMansion(
            properties = properties,
            masterAccounts = accounts.mapNotNull { (it as? com.yandex.passport.internal.ui.bouncer.model.SelectedChild.CommonAccount)?.masterAccount },
            selectedAccount = parameters?.selectedAccount,
            isAccountChangeAllowed = parameters?.isAccountChangeAllowed ?: true,
            isRelogin = parameters?.isRelogin ?: (uid != null),
        )
    }
}
