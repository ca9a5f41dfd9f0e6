package com.yandex.passport.common.network

import kotlinx.serialization.Serializable

/**
 * A decoded backend answer: the data of a successful response or the error payload of a failed one.
 * Decoded by [ApiResponseSerializer], which picks the branch from the response's "status" field.
 */
@Serializable(with = ApiResponseSerializer::class)
sealed class NetworkResult<out T, out E> {

    class NetworkResultSuccess<out T>(val value: T) : NetworkResult<T, Nothing>()

    class NetworkResultFailure<out E>(val value: E) : NetworkResult<Nothing, E>() {
        val error: E get() = value
    }

    /**
     * Maps the data of a success; a failure passes through unchanged.
     */
    fun <R> mapResult(transform: (T) -> R): NetworkResult<R, E> = when (this) {
        is NetworkResultSuccess -> NetworkResultSuccess(transform(value))
        is NetworkResultFailure -> this
    }
}
