/*
 * Contract for a handler that carries out one kind of RPC method and returns its outcome.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod

internal interface MethodPerformer<I : RpcMethod<*>> {
    /**
     * Returns the method's Result.
     */
    fun perform(method: I): Any?
}
