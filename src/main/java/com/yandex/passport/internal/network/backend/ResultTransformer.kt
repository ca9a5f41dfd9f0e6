package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.NetworkResult

/**
 * This gets the call's params too, so the final value can depend on the input.
 */
interface ResultTransformer<P, R, E, T> {
    @Throws(Exception::class)
    fun transform(params: P, result: NetworkResult<out R, out E>): T =
        @Suppress("UNCHECKED_CAST")
        transformResult(params, result as NetworkResult<R, E>)

    /**
     * The step under the name some requests implement instead of [transform], which calls it.
     */
    @Throws(Exception::class)
    fun transformResult(params: P, result: NetworkResult<R, E>): T =
        throw UnsupportedOperationException("${javaClass.name} implements neither transform nor transformResult")
}
