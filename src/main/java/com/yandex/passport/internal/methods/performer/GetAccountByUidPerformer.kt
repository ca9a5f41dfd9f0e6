/*
 * Looks up the stored account with the given uid and returns its accountType inside a Result,
 * retrieving the accounts afresh on each call.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.RpcMethod

internal class GetAccountByUidPerformer(
    private val accountsRetriever: AccountsRetriever
) : MethodPerformer<RpcMethod.GetAccountByUid> {

    /**
     * An unknown uid becomes a failed Result holding UidNotFoundException.
     */
    override fun perform(method: RpcMethod.GetAccountByUid): Any? {
        val uid = method.uidArgument.value
        return runCatching {
            // runCatching also catches failures of retrieve itself, not only a missing uid.
            val account: PassportAccount = accountsRetriever.retrieve().findByUserId(uid)
                ?: throw UidNotFoundException(uid)
            account.accountType
        }
    }
}
