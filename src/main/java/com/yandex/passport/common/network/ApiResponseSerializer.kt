/*
 * Decodes a JSON response object into a NetworkResult by reading its status field. It then passes
 * the whole object to a success or error serializer built from the supplied data or error
 * serializer. Neither branch unwraps a nested field, so the payload sits beside status.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.reflect.KClass

internal class ApiResponseSerializer<T, E>(
    val dataSerializer: KSerializer<T>,
    val errorDataSerializer: KSerializer<E>,
) : JsonContentPolymorphicSerializer<NetworkResult<T, E>>(
    @Suppress("UNCHECKED_CAST") (NetworkResult::class as KClass<NetworkResult<T, E>>)
) {
    override fun selectDeserializer(
        element: JsonElement,
    ): DeserializationStrategy<out NetworkResult<T, E>> {
        // Only "success" and "ok" select success, and only "error" selects failure. A missing
        // status, or any other value such as "fail", throws.
        return when (element.jsonObject["status"]?.jsonPrimitive?.content) {
            "success", "ok" -> SuccessResponseSerializer(dataSerializer)
            "error" -> ErrorResponseSerializer(errorDataSerializer)
            else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
    }
}
