/*
 * Makes the account with a given uid current. It confirms the uid exists in a fresh snapshot,
 * writes it to preference storage, refreshes the current-account flow from the manager and reports
 * the change, with every error returned as a failure.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid

internal class SetCurrentAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val currentAccountManager: CurrentAccountManager,
    private val eventReporter: EventReporter2
) : ResultUseCase<Uid, Unit>(coroutineDispatchers.default) {

    override suspend fun doExecute(params: Uid) = runCatching {
        val accountsSnapshot = accountsRetriever.retrieve()
        // Throwing here inside runCatching yields a failure before storage or the flow is touched.
        val account = accountsSnapshot.findAccountByUid(params) ?: throw UidNotFoundException(params)

        with(currentAccountManager) {
            preferenceStorage.apply {
                // The account id is cleared and the uid set before getCurrentAccount is read, so
                // the flow gets its value only after storage has changed.
                currentAccountId = null
                currentUid = params
            }
            currentAccountFlow.value = getCurrentAccount()
        }

        // Reported only after the account was found and stored as current.
        eventReporter.reportAccountSet(account)
    }
}
