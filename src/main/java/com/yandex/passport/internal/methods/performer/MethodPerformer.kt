package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod

internal interface MethodPerformer<E : Any, out I : RpcMethod<E>> {
    fun perform(method: @UnsafeVariance I): Result<E>
}
