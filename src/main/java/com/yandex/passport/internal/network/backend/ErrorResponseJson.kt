/*
 * Decodes error response bodies with one shared lenient Json instance that skips fields the target
 * type lacks.
 */
package com.yandex.passport.internal.network.backend

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

internal object ErrorResponseJson {

    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun <T> parseResponse(serializer: DeserializationStrategy<T>, body: String): T =
        json.decodeFromString(serializer, body)
}
