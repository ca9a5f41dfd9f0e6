package com.yandex.passport.internal.network.backend

/**
 * The name some requests use for their [RequestBuilder].
 */
typealias BackendRequestFactory<T> = RequestBuilder<T>
