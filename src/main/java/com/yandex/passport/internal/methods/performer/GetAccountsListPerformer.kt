/*
 * Returns the stored account entities that pass the method's filter argument, each mapped through
 * accountType, in the order the filter yields them; any exception while retrieving, filtering or
 * mapping comes back as a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.RpcMethod

internal class GetAccountsListPerformer(
    private val accountsRetriever: AccountsRetriever
) : MethodPerformer<RpcMethod.GetAccountsList> {
    override fun perform(method: RpcMethod.GetAccountsList): Result<List<AccountParcelable>> {
        return runCatching {
            accountsRetriever
                .retrieve()
                .accountEntities
                .let(method.filterArgument.value::filter)
                .map { account -> account.accountType }
        }
    }
}
