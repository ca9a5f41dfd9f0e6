/*
 * Writes a value into a named stash cell of one account found by uid. Unlike the batch version, a
 * missing account throws UidNotFoundException, and no announcement is made here.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.legacy.LegacyLogger
import com.yandex.passport.internal.stash.Cell

internal object StashValuePerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>) {
        val method = rpcMethod as RpcMethod.StashValue
        val uid = method.uid.value
        val cellName = method.cell.get().name
        val value = method.value.value

        LegacyLogger.log("stashValue: uid=$uid cell=${cellName} value='$value'")

        val account = AccountsSnapshot.findAccountEntity(
            provider.accountsRetriever.accountsSnapshot.accounts,
            null,
            uid,
            null
        ) ?: throw UidNotFoundException(uid)

        // When Cell.fromName gives null, nothing is stored and the call still returns normally.
        Cell.fromName(cellName)?.let { cell ->
            provider.accountsCache.updateStash(account, Pair(cell, value))
        }
    }
}
