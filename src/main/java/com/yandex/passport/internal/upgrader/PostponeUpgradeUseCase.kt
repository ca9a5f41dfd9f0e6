/*
 * Records that the user postponed an account upgrade. It reports a skip event for the uid, then,
 * if a stored account has that uid, writes the current time in milliseconds and upgrade status 2
 * into that account's stash cells. A uid with no matching account is still reported but changes no
 * stash.
 */
package com.yandex.passport.internal.upgrader

import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.AccountUpgradeEvent
import com.yandex.passport.internal.report.reporters.ActionReporter
import com.yandex.passport.internal.stash.Cell

internal open class PostponeUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val stashUpdater: StashUpdater,
    private val reporter: ActionReporter
) : UseCase<Uid, Unit>(coroutineDispatchers.io) {
    override suspend fun doExecute(params: Uid) = params.also {
        reporter.reportWithUid(AccountUpgradeEvent.UpgradeEvent.SkipEvent, params)
    }.let { uid ->
        AccountsSnapshot.findAccountEntity(accountsRetriever.retrieve().accounts, null, uid, null)?.let { account ->
            stashUpdater.accountsUpdater.updateStash(
                account, Cell.UPGRADE_POSTPONED_AT to System.currentTimeMillis().toString(), Cell.UPGRADE_STATUS to 2.toString()
            )
        }
        // Explicit Unit keeps the block's result Unit, matching UseCase<Uid, Unit>, whether or not
        // an account was found and updated.
        Unit
    }
}
