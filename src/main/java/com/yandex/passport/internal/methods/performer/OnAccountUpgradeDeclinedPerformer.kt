/*
 * Postpones the account upgrade for the method's uid, blocking until the use case finishes.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.upgrader.PostponeUpgradeUseCase
import kotlinx.coroutines.runBlocking

internal class OnAccountUpgradeDeclinedPerformer(
    private val accountUpgradeRefuseUseCase: PostponeUpgradeUseCase
) : MethodPerformer<RpcMethod.OnAccountUpgradeDeclined> {

    override fun perform(method: RpcMethod.OnAccountUpgradeDeclined): Result<Unit> = runBlocking {
        accountUpgradeRefuseUseCase.execute(
            method.uidArgument.value,
        )
        // The use case's result is ignored. Success is returned whenever execute returns, and an
        // exception it throws escapes perform.
        Result.success(Unit)
    }

}
