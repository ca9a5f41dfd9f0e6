/*
 * Lets kotlinx.serialization store an Environment as one Int. serialize writes its integerValue,
 * and deserialize passes the decoded Int to Environment.from. The descriptor declares a primitive
 * INT kind named "Environment", so formats write it as a plain number.
 */
package com.yandex.passport.internal.util.serialization

import com.yandex.passport.internal.Environment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnvironmentSerializer : KSerializer<Environment> {

    override fun deserialize(decoder: Decoder): Environment {
        return Environment.from(decoder.decodeInt())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Environment", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Environment) {
        encoder.encodeInt(value.integerValue)
    }
}
