/*
 * Writes one stash value into the same cell of several accounts, then announces the change once
 * for the whole batch. Uids with no account in the snapshot are logged and skipped rather than
 * failing the call.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.legacy.LegacyLogger

internal object StashValueBatchPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>) {
        val method = rpcMethod as RpcMethod.StashValueBatch
        val uids = method.uids.value
        val cellName = method.cell.get().name
        val value = method.value.value

        // The accountsSnapshot property is read once per uid, and mapNotNull drops misses. For
        // example, uids [1, 2] with only 1 known yields one account.
        val accounts = uids.mapNotNull { uid ->
            provider.accountsRetriever.accountsSnapshot.findByUserId(uid).also {
                if (it == null) LegacyLogger.warn("Account with uid $uid not found")
            }
        }

        // An unknown cell name makes the call a no-op with no announcement, even though the
        // lookups above have already run.
        Cell.fromName(cellName)?.let { cell ->
            provider.accountsCache.run {
                accounts.forEach { account ->
                    updateStashes(account, Pair(cell, value))
                }

                // Announcing comes after all updates, so the batch is announced once. It still
                // runs when no account was found, as long as the cell name is known.
                accountsAnnouncer.announceDifferences(true)
                accountsAnnouncer.announcingHelper.reportEvent(AnalyticsEvents.CoreEvent.stashUpdating)
            }
        }
    }
}
