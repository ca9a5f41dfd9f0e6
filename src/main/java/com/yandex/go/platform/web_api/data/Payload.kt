/*
 * Models a JSON payload as one of two shapes, picked by the object's keys rather than by a type
 * field: an object with a "data" map becomes RawObject, any other becomes Deeplink.
 */
package com.yandex.go.platform.web_api.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Serializable(with = Payload.PayloadSerializer::class)
internal sealed class Payload {

    @Serializable
    data class Deeplink(@SerialName("uri") val deeplink: String, val isInternal: Boolean) : Payload()

    @Serializable
    data class RawObject(val data: Map<String, String>) : Payload()

    object PayloadSerializer : JsonContentPolymorphicSerializer<Payload>(Payload::class) {
        // Objects carrying a "data" key are raw payloads, everything else is a deeplink.
        override fun selectDeserializer(element: JsonElement) = if ("data" in element.jsonObject.keys) {
            RawObject.serializer()
        } else {
            Deeplink.serializer()
        }
    }

    companion object
}
