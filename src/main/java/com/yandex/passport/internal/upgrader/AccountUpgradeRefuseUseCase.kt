package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.report.reporters.ActionReporter

/**
 * The user refused the account upgrade: it is postponed, as [PostponeUpgradeUseCase] does.
 */
internal class AccountUpgradeRefuseUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    accountsRetriever: AccountsRetriever,
    stashUpdater: StashUpdater,
    reporter: ActionReporter,
) : PostponeUpgradeUseCase(coroutineDispatchers, accountsRetriever, stashUpdater, reporter)
