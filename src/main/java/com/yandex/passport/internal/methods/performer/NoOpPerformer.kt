/*
 * Performer that does nothing and reports success for any method it is given.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod

internal object NoOpPerformer : MethodPerformer<RpcMethod<*>> {
    override fun perform(method: RpcMethod<*>): Result<Unit> {
        return Result.success(Unit)
    }
}
