/*
 * Finds, among the master accounts, the first one whose login equals the login argument, and
 * returns its accountType wrapped in a Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.RpcMethod

internal class GetAccountByMachineReadableLoginPerformer(
    private val accountsRetriever: AccountsRetriever
) : MethodPerformer<RpcMethod.GetAccountByMachineReadableLogin> {

    /**
     * A login no account holds becomes a failed Result holding UidNotFoundException.
     */
    override fun perform(method: RpcMethod.GetAccountByMachineReadableLogin): Any? {
        val login = method.machineReadableLoginArgument.value
        return runCatching {
            // The accounts are retrieved again on each call; if two accounts have the same login,
            // the first match wins.
            accountsRetriever.retrieve().masterAccounts.firstOrNull { it.login == login }?.accountType
                ?: throw UidNotFoundException("machine_readable_login", login)
        }
    }
}
