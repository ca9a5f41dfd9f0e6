package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

/**
 * Turns the stored account back into its legacy form: its user info is dropped, so it stands as a
 * legacy account until it is upgraded again. An unknown uid makes the call a no-op, as in
 * CorruptMasterTokenPerformer.
 */
internal object DowngradeAccountPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>) {
        val method = rpcMethod as RpcMethod.DowngradeAccount
        val uid = method.uid.value

        val account = findAccountEntity(provider.accountsRetriever.accountsSnapshot.accounts, null, uid, null)
            ?: return

        provider.accountsCache.run {
            accountsStorage.setUserData(account.account, AndroidAccountManagerHelper.KEY_USER_INFO_BODY, null)
            accountsStorage.setUserData(account.account, AndroidAccountManagerHelper.KEY_USER_INFO_META, null)
            accountsAnnouncer.announceDifferences(true)
        }
    }
}
