package com.yandex.passport.common.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.reflect.KClass

/**
 * The success and the error serializer of a token reply. Unlike [ApiResponseSerializer] it also
 * reads replies that carry no "status": such a reply is an error when it holds an "error" field.
 */
internal class ResultSerializers<T, E>(
    val dataSerializer: KSerializer<T>,
    val errorDataSerializer: KSerializer<E>,
) : JsonContentPolymorphicSerializer<NetworkResult<T, E>>(
    @Suppress("UNCHECKED_CAST") (NetworkResult::class as KClass<NetworkResult<T, E>>)
) {
    override fun selectDeserializer(
        element: JsonElement,
    ): DeserializationStrategy<out NetworkResult<T, E>> {
        val json = element.jsonObject
        val isError = when (json["status"]?.jsonPrimitive?.content) {
            "error" -> true
            "success", "ok" -> false
            else -> "error" in json
        }
        return if (isError) ErrorResponseSerializer(errorDataSerializer) else SuccessResponseSerializer(dataSerializer)
    }
}

/** The name another request gives [ResultSerializers]. */
internal typealias TypeReference<T, E> = ResultSerializers<T, E>
