/*
 * Serves as the final step for requests whose errors come as DefaultErrorResponse. A success value
 * is returned unchanged, and a failure never returns normally.
 */
package com.yandex.passport.internal.network.backend

import app.bradenix.network.asException
import com.yandex.passport.common.network.NetworkResult

class ResultUnwrapper<P, T> : ResultTransformer<P, T, DefaultErrorResponse, T> {
    @Throws(Exception::class)
    override fun transform(
        params: P,
        result: NetworkResult<out T, out DefaultErrorResponse>
    ): T {
        return when (result) {
            is NetworkResult.NetworkResultSuccess -> result.value
            is NetworkResult.NetworkResultFailure -> {
                val errors = result.value.errors
                // The first reported error is turned into an exception
                for (error in errors) {
                    error.asException()
                }
                // Reached whenever the loop finishes without throwing, including for an empty
                // error list; error() then throws an IllegalStateException naming the list.
                error("Internal error: Can't throw exception for error list $errors")
            }
        }
    }
}
