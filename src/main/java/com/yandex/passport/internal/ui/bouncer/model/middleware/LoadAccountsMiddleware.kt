/*
 * Filters the action stream down to load requests and answers each one with a SortAccountsAction
 * that carries a freshly built BouncerState. transform chains two hand-written flows.
 * FilterActionsFlow passes on only LoadAccountsAction values, and MapLoadedFlow runs loadAccounts
 * on each of them inside the collecting coroutine. loadAccounts fetches the relevant accounts,
 * resolves the master account by uid or login, and gathers children for every non-lite account.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.text.TextUtils
import app.mvi.store.FlowOperator
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild
import com.yandex.passport.internal.usecase.LoadChildrenUseCase
import com.yandex.passport.internal.usecase.RelevantAccountsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Middleware that loads accounts, then loads children info for each non-lite account.
 */
internal class LoadAccountsMiddleware(
    private val loadAccountsUseCase: RelevantAccountsUseCase,
    private val getChildrenInfoUseCase: LoadChildrenUseCase
) : FlowOperator<BouncerAction> {

    private class FilterActionsFlow(
        private val upstream: Flow<BouncerAction>
    ) : Flow<BouncerAction.LoadAccountsAction> {

        private class FilterActionsCollector(
            private val downstream: FlowCollector<BouncerAction.LoadAccountsAction>
        ) : FlowCollector<BouncerAction> {
            override suspend fun emit(value: BouncerAction) {
                // Every other action type is dropped here, so the middleware never re-emits the
                // action it received.
                if (value is BouncerAction.LoadAccountsAction) {
                    downstream.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<BouncerAction.LoadAccountsAction>) {
            upstream.collect(FilterActionsCollector(collector))
        }
    }

    private class MapLoadedFlow(
        private val upstream: Flow<BouncerAction.LoadAccountsAction>,
        private val middleware: LoadAccountsMiddleware
    ) : Flow<BouncerAction.SortAccountsAction> {

        private class MapLoadedCollector(
            private val downstream: FlowCollector<BouncerAction.SortAccountsAction>,
            private val middleware: LoadAccountsMiddleware
        ) : FlowCollector<BouncerAction.LoadAccountsAction> {
            /**
             * emit suspends until loadAccounts returns, so a second LoadAccountsAction is not
             * processed until the first state has been sent downstream.
             */
            override suspend fun emit(value: BouncerAction.LoadAccountsAction) {
                val state = middleware.loadAccounts(value)
                downstream.emit(BouncerAction.SortAccountsAction(state))
            }
        }

        override suspend fun collect(collector: FlowCollector<BouncerAction.SortAccountsAction>) {
            upstream.collect(MapLoadedCollector(collector, middleware))
        }
    }

    /**
     * The returned flow yields only SortAccountsAction values, one for each LoadAccountsAction
     * collected upstream.
     */
    override fun transform(actions: Flow<BouncerAction>): Flow<BouncerAction> {
        val filteredActions = FilterActionsFlow(actions)
        return MapLoadedFlow(filteredActions, this)
    }

    private suspend fun loadAccounts(action: BouncerAction.LoadAccountsAction): BouncerState {
        val snapshot = loadAccountsUseCase.run(action.loginProperties)
        val accountsSnapshot = snapshot.accountsSnapshot
        val loginProperties = snapshot.loginProperties
        // The login is only consulted when no uid is given
        val uid = loginProperties.uid
        // If a uid is given but matches no account, masterAccount stays null and the login is not
        // used as a fallback.
        val masterAccount = if (uid != null) {
            AccountsSnapshot.findAccountEntity(accountsSnapshot.accounts, null, uid, null)
        } else {
            loginProperties.login?.let {
                AccountsSnapshot.findAccountEntity(accountsSnapshot.accounts, null, null, it)
            }
        }
        // Disabled only when the login is empty and either no uid was given or the uid matched no
        // account. Example: uid 5 with no match and login "a" gives true, while uid 5 with no
        // match and an empty login gives false.
        val isEnabled = !((loginProperties.uid == null || masterAccount == null) && TextUtils.isEmpty(loginProperties.login))

        val accountChildren = mutableListOf<SelectedChild>()
        val childrenInfo = mutableMapOf<String, List<SelectedChild.ChildAccount>>()

        for (relevantAccount in snapshot.relevantAccounts) {
            accountChildren += SelectedChild.CommonAccount(relevantAccount)
            // Lite accounts are still listed as CommonAccount entries, but no children are
            // requested for them.
            if (!relevantAccount.isLiteAccount()) {
                val childrenParams = LoadChildrenUseCase.Params(
                    relevantAccount.phone.orEmpty(),
                    loginProperties.accountFilter
                )
                // Children are fetched one account at a time, so the total wait grows with the
                // number of non-lite accounts.
                val childrenResult = getChildrenInfoUseCase.execute(childrenParams)
                // A failed result adds no entry. Entries are keyed by phone, with an empty string
                // when there is none, so a later account with the same key replaces an earlier
                // one.
                childrenResult.onSuccess { children ->
                    childrenInfo[relevantAccount.phone.orEmpty()] = children
                }
            }
        }
        return BouncerState(
            loginProperties = loginProperties,
            selectedChildren = accountChildren,
            children = childrenInfo,
            masterAccount = masterAccount,
            isEnabled = isEnabled,
            showProgress = true
        )
    }
}
