/*
 * Runs the platform's account sync by passing each account the framework syncs to
 * AccountSynchronizer. AbstractThreadedSyncAdapter calls onPerformSync on its own worker thread.
 */
package com.yandex.passport.internal.core.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.core.accounts.AccountSynchronizer

/**
 * The system's sync of an SDK account ([SyncService] hands out its binder): each sync refreshes
 * that account.
 */
class SyncAdapter(
    context: Context,
    private val accountSynchronizer: AccountSynchronizer,
) : AbstractThreadedSyncAdapter(context, true) {

    override fun onPerformSync(
        account: Account,
        extras: Bundle,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {
        // The check skips building the log message when logging is off.
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "onPerformSync: account=$account")
        try {
            // The false second argument is passed on every sync.
            accountSynchronizer.synchronize(account, false)
        } catch (e: Exception) {
            if (Log2.isEnabled()) Log2.log(LogLevel2.ERROR, null, "onPerformSync: sync failed", e)
            // Any exception is caught and counted as an I/O exception, which SyncResult treats as
            // a soft error, so the framework may schedule a retry.
            syncResult.stats.numIoExceptions++
        }
    }
}
