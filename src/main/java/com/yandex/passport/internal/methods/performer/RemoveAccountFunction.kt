/*
 * Drops the cached tokens of the account whose uid the method names, found in the current accounts
 * snapshot.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object RemoveAccountFunction : (ProviderDependencies, RpcMethod.DropAllTokensByUid) -> Unit {

    override fun invoke(providerDependencies: ProviderDependencies, method: RpcMethod.DropAllTokensByUid) {
        val uid = method.uid.value
        val accountsSnapshot = providerDependencies.accountsRetriever.accountsSnapshot
        val account = findAccountEntity(accountsSnapshot.accounts, null, uid, null)
        // An unknown uid leaves the cache untouched and raises no error.
        if (account != null) {
            providerDependencies.tokensCache.remove(account)
        }
    }
}
