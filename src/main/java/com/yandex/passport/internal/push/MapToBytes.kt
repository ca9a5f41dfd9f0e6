/*
 * Encodes a String-to-Long map as JSON text and returns its bytes; toByteArray defaults to UTF-8,
 * the charset BytesToMap decodes with.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.network.backend.ErrorResponseJson
import kotlinx.serialization.serializer

internal object MapToBytes : (Map<String, Long>) -> ByteArray {
    override fun invoke(map: Map<String, Long>): ByteArray {
        return ErrorResponseJson.json.encodeToString(ErrorResponseJson.json.serializersModule.serializer<Map<String, Long>>(), map).toByteArray()
    }
}
