/*
 * Clears the uid inside the legacy extra data of the stored account matching the method's uid,
 * writes the rebuilt body back to account storage and then announces the removal. When no stored
 * account has that uid, nothing is written or announced.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.LegacyAccount
import com.yandex.passport.internal.account.BaseAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object LegacySaveAccountPerformer : Function2<ProviderDependencies, RpcMethod.RemoveLegacyExtraDataUid, Unit> {
    override fun invoke(helper: ProviderDependencies, method: RpcMethod.RemoveLegacyExtraDataUid) {
        val uid = method.arguments.uid
        // Only AuthAccount and LegacyAccount carry legacy extra data; any other account kind found
        // here throws IllegalStateException before storage is changed.
        findAccountEntity(helper.accountsRetriever.retrieve().accountRows, null, uid, null)?.also { account: BaseAccount ->
            val oldData = when (account) {
                is AuthAccount -> account.legacyExtraData
                is LegacyAccount -> account.legacyExtraData
                else -> throw IllegalStateException()
            }
            val accountsCache = helper.accountsCache
            // Same extra data, only with the uid cleared
            val legacyExtraDataBody = oldData.copy(uid = null).toBody()
            // The account's system-account form selects the stored row that receives the new body.
            accountsCache.accountsStorage.updateLegacyExtraData(account.toSystemAccount(), legacyExtraDataBody)
            accountsCache.announcer.announce(AnalyticsEvents.CoreEvent.legacyExtraDataUidRemoving)
        }
    }
}
