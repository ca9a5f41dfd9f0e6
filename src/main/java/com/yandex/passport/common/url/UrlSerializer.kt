/*
 * Encodes CommonUrl as its plain urlString, so it serializes as a string rather than an object;
 * deserializing wraps any string without checking it.
 */
package com.yandex.passport.common.url

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UrlSerializer : KSerializer<CommonUrl> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("provider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CommonUrl = CommonUrl(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: CommonUrl) {
        encoder.encodeString(value.urlString)
    }

}
