/*
 * Looks up an account by login in the current accounts snapshot. It returns a Result holding the
 * accountType, or a failed Result carrying UidNotFoundException when no account matches.
 */
package com.yandex.passport.internal.methods.performer

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.RpcMethod

internal class GetAccountByNamePerformer(
    private val accountsRetriever: AccountsRetriever
) : MethodPerformer<RpcMethod.GetAccountByName> {

    override fun perform(method: RpcMethod.GetAccountByName): Any? {
        val accountName = method.accountNameArgument.value

        // The guard means the message string is built only when Log2 is enabled.
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, message = "getAccount: accountName=$accountName")
        }

        val masterAccount = accountsRetriever.accountsSnapshot.findByLogin(accountName)

        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, message = "getAccount: masterAccount=$masterAccount")
        }

        // runCatching turns the throw into a Result failure, so a missing login never propagates
        // as an exception from perform.
        return runCatching {
            masterAccount?.accountType
                ?: throw UidNotFoundException("name", accountName)
        }
    }
}
