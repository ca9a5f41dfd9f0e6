/*
 * Parses an OkHttp Response into a NetworkResult that carries either success data or error data,
 * throwing when the response can't be read or is invalid.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.network.exception.InvalidResponseException
import okhttp3.Response
import java.io.IOException

interface ResponseTransformer<T, E> {
    @Throws(InvalidResponseException::class, IOException::class)
    fun parse(response: Response): NetworkResult<T, E>
}
