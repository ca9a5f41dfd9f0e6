package com.yandex.passport.internal.methods.requester

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.performer.MethodPerformers
import com.yandex.passport.internal.methods.performer.PerformMethodAction

/**
 * What a method is sent through: the performers the global component hands out as its method
 * perform dispatcher (`getMethodPerformDispatcher`).
 */
internal typealias Dispatcher = MethodPerformers

/**
 * Sends methods of type [M] through [dispatcher]; a request turns an input [I] into the method's
 * result [T].
 */
internal open class Requester<I, T, M : RpcMethod<T>>(val dispatcher: Dispatcher)

/**
 * Runs the method the requester carries on its performer, the way the provider does, and returns
 * the performer's result; [input] is Unit because the method holds every parameter.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal suspend fun <T, M : RpcMethod<T>> MethodRequester<T, M>.request(input: Unit): Result<T> =
    PerformMethodAction(dispatcher, method).invoke() as Result<T>
