/*
 * Returns the accountType of the current account inside a Result; an exception from reading the
 * current account becomes a failed Result instead of escaping.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.methods.RpcMethod

internal class GetCurrentAccountPerformer(
    private val currentAccountManager: CurrentAccountManager
) : MethodPerformer<RpcMethod.GetCurrentAccount> {

    /**
     * No current account is a successful null, not a failure.
     */
    override fun perform(method: RpcMethod.GetCurrentAccount): Any? =
        runCatching { currentAccountManager.currentAccount?.accountType }
}
