/*
 * Decodes a payload with the data serializer and wraps it in NetworkResultSuccess, and encodes by
 * unwrapping value. Sharing the inner descriptor keeps the wire shape identical to T's.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class SuccessResponseSerializer<T>(val dataSerializer: KSerializer<T>) :
    KSerializer<NetworkResultSuccess<T>> {
    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    override fun deserialize(decoder: Decoder): NetworkResultSuccess<T> {
        // The whole response object, status key included, is decoded as T, not a nested data
        // field.
        return NetworkResultSuccess(dataSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: NetworkResultSuccess<T>) {
        dataSerializer.serialize(encoder, value.value)
    }
}
