package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.NetworkResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/*
 * Decoding of a token reply into its success or error shape, under the names the token requests
 * call it by.
 */

internal fun <T, E> Json.decode(
    serializer: DeserializationStrategy<NetworkResult<T, E>>,
    body: String,
): NetworkResult<T, E> = decodeFromString(serializer, body)

internal fun <T, E> Json.decodeResult(
    serializer: DeserializationStrategy<NetworkResult<T, E>>,
    body: String,
): NetworkResult<T, E> = decodeFromString(serializer, body)
