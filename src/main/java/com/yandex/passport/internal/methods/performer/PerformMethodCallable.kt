package com.yandex.passport.internal.methods.performer

import app.core.common.logging.Log
import app.core.common.logging.LogLevel
import com.yandex.passport.internal.methods.RpcMethod

/**
 * Runs one performer on one method as a no-argument function returning its Result.
 */
internal class PerformMethodCallable(
    private val performer: MethodPerformer<out Any, RpcMethod<Any>>,
    private val method: RpcMethod<Any>
) : () -> Result<Any> {

    /**
     * The performer's Result is returned unchanged, and logging never alters it.
     */
    override fun invoke(): Result<Any> =
        performer.perform(method)
            .also { result ->
                if (Log.isEnabled()) {
                    Log.log(LogLevel.DEBUG, message = "performMethod resulted in $result")
                }
            }
}
