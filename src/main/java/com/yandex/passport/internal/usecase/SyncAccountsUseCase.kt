/*
 * Syncs local account state for one uid: it reads the stored accounts, drops that account's tokens
 * if it is present, enables auto-login for all master accounts, clears the current account,
 * subscribes the uid to pushes and reports the sync. All steps run on the IO dispatcher inside
 * runCatching, so any thrown exception ends the sequence early and comes back as a failed Result.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.autologin.AutoLoginController
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.tokens.TokensDropper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionScheduler

internal class SyncAccountsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val clientTokenDroppingInteractor: TokensDropper,
    private val autoLoginController: AutoLoginController,
    private val currentAccountManager: CurrentAccountManager,
    private val pushSubscriber: PushSubscriber,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    private val flagsRepository: FlagResolverChain,
    private val eventReporter: EventReporter2
) : ResultUseCase<Uid, Unit>(coroutineDispatchers.io) {

    override suspend fun doExecute(uid: Uid): Result<Unit> = runCatching {
        val snapshot = accountsRetriever.retrieve()

        // Only the uid is used to search, and a uid missing from the snapshot skips token dropping
        // while the remaining steps still run.
        AccountsSnapshot.findAccount(snapshot.accounts, null, uid, null)?.let { accountEntity ->
            clientTokenDroppingInteractor.dropTokens(
                accountEntity = accountEntity
            )
        }
        autoLoginController.enableAutoLogin(snapshot.masterAccounts)

        currentAccountManager.clear()

        pushSubscriber.subscribe(uid, false)
        // The scheduled subscription is queued only when this flag resolves true, in addition to
        // the direct subscribe above.
        if (flagsRepository.resolve(PassportFlags.makeSubscriptionsGreatAgain)) {
            pushSubscriptionScheduler.enqueueSubscription()
        }

        eventReporter.reportAccountsSynced(null)
    }
}
