/*
 * Sends one method through this dispatcher and blocks the calling thread until its Result arrives.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.passport.internal.methods.RpcMethod
import kotlinx.coroutines.runBlocking

internal fun <T, M : RpcMethod<T>> Dispatcher.requestMethodBlocking(method: M): Result<T> =
    runBlocking { MethodRequester(this@requestMethodBlocking, method).request(Unit) }
