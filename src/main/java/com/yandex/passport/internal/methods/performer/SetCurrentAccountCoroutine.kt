/*
 * Switches the current account in suspend code. The performer's preconditions are checked first
 * and any failure is returned unchanged. Only then does its use case run with the method's uid.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod

internal class SetCurrentAccountCoroutine(
    private val switcher: SetCurrentAccountPerformer,
    private val method: RpcMethod.SetCurrentAccount,
) {
    suspend fun perform(): Result<Unit> {
        val status = switcher.checkPreconditions()
        if (status.isFailure) {
            return Result.failure(status.exceptionOrNull()!!)
        }

        return runCatching {
            switcher.useCase.execute(method.uid).getOrElse { throw it }
        }
    }
}
