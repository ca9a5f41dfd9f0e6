/*
 * Marks an account's upgrade status as not needed once its upgrade has finished, running on the IO
 * dispatcher taken from coroutineDispatchers.
 */
package com.yandex.passport.internal.upgrader

import app.usecase.UseCase
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid

/**
 * The account [Uid] finished its upgrade: it needs none any more.
 */
internal class AccountUpgradeSuccessUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val stashUpdater: StashUpdater,
    private val accountsRetriever: AccountsRetriever,
) : UseCase<Uid, Unit>(coroutineDispatchers.io) {

    /**
     * Looks the uid up in a freshly retrieved accounts snapshot. An unknown uid changes nothing
     * and raises no error.
     */
    override suspend fun doExecute(params: Uid) {
        AccountsSnapshot.findAccountEntity(accountsRetriever.retrieve().accounts, null, params, null)?.let { account ->
            stashUpdater.updateUpgradeStatus(account, AccountExtras.NOT_NEEDED)
        }
    }
}
