/*
 * Decodes UTF-8 JSON bytes into a String-to-Long map with the same Json instance MapToBytes
 * encodes with; malformed JSON or a non-numeric value makes decodeFromString throw.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.network.backend.ErrorResponseJson
import kotlinx.serialization.serializer

internal object BytesToMap : (ByteArray) -> Map<String, Long> {
    override fun invoke(bytes: ByteArray): Map<String, Long> {
        return ErrorResponseJson.json.decodeFromString(ErrorResponseJson.json.serializersModule.serializer<Map<String, Long>>(), bytes.toString(Charsets.UTF_8))
    }
}
