/*
 * Pairs a single RpcMethod with a Requester that takes Unit input and yields T.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.passport.internal.methods.RpcMethod

internal class MethodRequester<T, M : RpcMethod<T>>(dispatcher: Dispatcher, val method: M) :
    Requester<Unit, T, M>(dispatcher)
