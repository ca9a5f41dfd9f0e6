/*
 * Reports whether a uid's master token is still valid. It finds the account in the current
 * accounts snapshot and asks the tombstone manager about its master token.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import kotlinx.coroutines.runBlocking

internal class IsMasterTokenValidPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : MethodPerformer<RpcMethod.IsMasterTokenValid> {

    override fun perform(method: RpcMethod.IsMasterTokenValid): Any {
        val uid = method.uidArgument.value
        return runBlocking {
            // Order matters here. An unknown uid fails with UidNotFoundException, and an account
            // whose credentials hold no master token value fails with InvalidGrantException
            // instead of being reported as invalid.
            val account = accountsRetriever.getAccountsSnapshot().findByUserId(uid)
                ?: throw UidNotFoundException(uid)
            val masterToken = account.credentials.value
                ?: throw InvalidGrantException(uid)
            // The tombstone manager's answer is returned directly as the method result.
            masterTokenTombstoneManager.isMasterTokenValid(masterToken)
        }
    }
}
