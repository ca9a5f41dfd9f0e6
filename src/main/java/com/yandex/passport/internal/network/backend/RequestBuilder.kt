/*
 * Turns a request's params into an OkHttp Request, throwing the declared exceptions for invalid
 * params or URLs.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.exception.InvalidRequestException
import okhttp3.Request
import java.net.MalformedURLException

interface RequestBuilder<T> {
    @Throws(InvalidRequestException::class, MalformedURLException::class)
    suspend fun createRequest(params: T): Request
}
