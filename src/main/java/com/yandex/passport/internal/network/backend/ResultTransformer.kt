package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.NetworkResult

/**
 * This gets the call's params too, so the final value can depend on the input.
 */
interface ResultTransformer<P, R, E, T> {
    @Throws(Exception::class)
    fun transform(params: P, result: NetworkResult<out R, out E>): T
}
