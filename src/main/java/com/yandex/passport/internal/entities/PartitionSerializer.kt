/*
 * Converts a Partitions collection to and from a JSON array of strings for kotlinx.serialization.
 * Serialization writes each partition's value as a string element of a list descriptor.
 * Deserialization works only with JSON input: it reads the whole array at once and passes each
 * string through Partition.validate before wrapping it in a Partition.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.Partition
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeCollection
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object PartitionSerializer : KSerializer<Partitions> {
    private val elementDescriptor = PrimitiveSerialDescriptor("partition", PrimitiveKind.STRING)

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = listSerialDescriptor(elementDescriptor)

    override fun serialize(encoder: Encoder, value: Partitions) {
        encoder.encodeCollection(descriptor, value.count()) {
            value.forEachIndexed { index, partition ->
                encodeStringElement(descriptor, index, partition.value)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Partitions {
        // Decoding reads a raw JsonElement rather than walking the descriptor, so any non-JSON
        // decoder is rejected here with an IllegalArgumentException.
        require(decoder is JsonDecoder)

        // jsonArray throws if the element is not an array, and jsonPrimitive below throws for any
        // nested object or array element.
        val array = decoder.decodeJsonElement().jsonArray
        return Partitions(array.map { it.jsonPrimitive.content }.map {
            Partition.validate(it)
            Partition(it)
        })
    }
}
