package com.yandex.passport.common.network

/**
 * The name some callers give [ApiResponseSerializer].
 */
internal typealias NetworkResultSerializer<T, E> = ApiResponseSerializer<T, E>
