package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import android.content.Context
import androidx.annotation.WorkerThread
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.SyncReporter
import com.yandex.passport.internal.core.linkage.LinkageRefresher

/**
 * Brings one stored account up to date with the backend: the sync adapter calls it for each
 * account the system syncs, and the profile helpers after a change.
 */
class AccountSynchronizer internal constructor(
    private val context: Context,
    private val accountManagerHelper: AndroidAccountManagerHelper,
    private val modernAccountRefresher: ModernAccountRefresher,
    private val legacyAccountUpgrader: AccountWithClient,
    private val corruptedAccountRepairer: AccountsSynchronizer,
    private val linkageRefresher: LinkageRefresher,
    private val accountsRetriever: AccountsRetriever,
    private val syncReporter: SyncReporter,
) {

    /**
     * Refreshes the stored account named like [account]; [forceUpdate] refreshes it even when its
     * data was fetched lately. Returns false when no such account is stored.
     */
    @WorkerThread
    fun synchronize(account: Account, forceUpdate: Boolean): Boolean {
        val snapshot = accountsRetriever.retrieve()
        val passportAccount = AccountsSnapshot.findAccountEntity(snapshot.accounts, account, null, null)
        if (passportAccount == null) {
            if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "synchronize: account not found $account")
            syncReporter.report(AnalyticsEvents.SyncEvent.accountNotFound)
            return false
        }
        if (passportAccount is AuthAccount) {
            modernAccountRefresher.refresh(passportAccount, forceUpdate)
            syncReporter.report(AnalyticsEvents.SyncEvent.accountRefreshed)
        }
        return true
    }
}
