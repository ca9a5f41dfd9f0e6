/*
 * Marks a logged-in account's upgrade as not needed. It converts the login result's uid with
 * Uid.from, finds the stored account with that uid and sets its upgrade status to
 * UpgradeStatus.NOT_NEEDED. If no account matches, nothing is written.
 */
package com.yandex.passport.internal.upgrader

import app.usecase.UseCase
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid

internal class SkipUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val stashUpdater: StashUpdater,
    private val accountsRetriever: AccountsRetriever,
) : UseCase<LoginResult.LoggedIn, Unit>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: LoginResult.LoggedIn) = params.uid.let { uid ->
        AccountsSnapshot.findAccountEntity(accountsRetriever.retrieve().accounts, null, Uid.from(uid), null)?.let {
            account -> stashUpdater.updateUpgradeStatus(account, UpgradeStatus.NOT_NEEDED)
        }
        // Explicit Unit keeps the return type matching the UseCase's Unit output in both found and
        // not-found cases.
        Unit
    }
}
