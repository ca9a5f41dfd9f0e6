/*
 * Marks the master token of the account with the given uid as invalid. It reports a CORRUPT
 * account event first, and announces masterTokenCorrupting only when the storage call returns
 * true. An unknown uid is a silent no-op: nothing is reported or thrown.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.report.reporters.AccountReportEvent

internal object CorruptMasterTokenPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>) {
        val method = rpcMethod as RpcMethod.CorruptMasterToken
        val uid = method.uid.value

        // Only the uid is supplied to the lookup; the other two arguments are null.
        val account = AccountsSnapshot.findAccountEntity(
            provider.accountsRetriever.accountsSnapshot.accounts,
            null,
            uid,
            null
        )

        // Inside run, accountReporter, accountsStorage and accountsAnnouncer are looked up on
        // accountsCache as the receiver.
        if (account != null) provider.accountsCache.run {
            accountReporter.reportAccountEvent(
                event = AccountReportEvent.CORRUPT,
                uid = account.uid
            )

            // The event is reported before this call, so it is logged even when
            // isInvalidMasterToken returns false.
            val success = accountsStorage.isInvalidMasterToken(account.account, "invalid_master_token")

            if (success) accountsAnnouncer.run {
                announceWithDefaults(
                    event = AnalyticsEvents.LocalEvent.masterTokenCorrupting
                )
            }
        }
    }
}
