/*
 * Looks up an account by normalized login in the current accounts snapshot and returns its uid, or
 * null when no account matches; runBlocking holds the calling thread while the snapshot is read.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.RpcMethod.GetUidByNormalizedLogin
import kotlinx.coroutines.runBlocking

internal open class GetAccountPerformer(
    val accountsRetriever: AccountsRetriever,
) : MethodPerformer<GetUidByNormalizedLogin> {

    override fun perform(method: GetUidByNormalizedLogin): Any? {
        val login = method.normalizedLoginArgument.value
        return runBlocking {
            val accountsSnapshot = accountsRetriever.accountsSnapshot
            AccountsSnapshot.findAccount(accountsSnapshot.accounts, null, null, login)?.uid
        }
    }
}
