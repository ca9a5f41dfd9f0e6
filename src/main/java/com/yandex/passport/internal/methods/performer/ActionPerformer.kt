/*
 * Adapts a function of provider dependencies and a method into a MethodPerformer that returns the
 * function's value as a Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal class ActionPerformer<T, V : RpcMethod<T>>(
    private val internalProviderHelper: ProviderDependencies,
    private val action: (ProviderDependencies, V) -> T
) : MethodPerformer<V> {
    override fun perform(method: V): Result<T> = try {
        Result.success(action(internalProviderHelper, method))
    } catch (error: Throwable) {
        Result.failure(error)
    }
}
