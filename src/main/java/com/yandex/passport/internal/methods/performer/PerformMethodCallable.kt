/*
 * Binds one performer to one method as a no-argument function that performs it, treats the outcome
 * as a Result and logs it at debug level when logging is on.
 */
package com.yandex.passport.internal.methods.performer

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.methods.RpcMethod

internal class PerformMethodCallable(
    private val performer: MethodPerformer<RpcMethod<*>>,
    private val method: RpcMethod<*>
) : () -> Result<Any?> {

    /**
     * The unchecked cast relies on perform returning a Result, as the MethodPerformer contract
     * states.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Result<Any?> =
        (performer.perform(method) as Result<Any?>)
            .also { result ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, message = "performMethod resulted in $result")
                }
            }
}
