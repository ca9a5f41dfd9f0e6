/*
 * Encodes a Uid for kotlinx serialization as a two-element structure: the environment at index 0
 * through EnvironmentSerializer and the value at index 1 as a Long. Decoding rebuilds the Uid
 * through Uid.create.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.internal.util.serialization.EnvironmentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object UidSerializer : KSerializer<Uid> {
    /**
     * Formats may use the element names "environment" and "value" as field names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("uid") {
        element("environment", PrimitiveSerialDescriptor("Environment", PrimitiveKind.STRING))
        element("value", PrimitiveSerialDescriptor("Value", PrimitiveKind.LONG))
    }

    override fun deserialize(decoder: Decoder): Uid {
        return decoder.decodeStructure(descriptor) {
            // A decoded value of zero or below makes Uid's init throw IllegalArgumentException.
            Uid.create(
                environment = decodeSerializableElement(descriptor, 0, EnvironmentSerializer),
                value = decodeLongElement(descriptor, 1),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Uid) {
        encoder.encodeStructure(descriptor) {
            // Indices 0 and 1 must match the order declared in the descriptor.
            encodeSerializableElement(descriptor, 0, EnvironmentSerializer, value.environment)
            encodeLongElement(descriptor, 1, value.value)
        }
    }
}
