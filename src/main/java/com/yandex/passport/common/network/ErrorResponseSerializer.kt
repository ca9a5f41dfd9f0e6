/*
 * Wraps an error-data serializer so that a decoded payload becomes a NetworkResultFailure, and
 * unwraps it back to its error on encode. It borrows the inner descriptor, so the wrapper adds no
 * JSON layer of its own.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ErrorResponseSerializer<E>(val errorDataSerializer: KSerializer<E>) :
    KSerializer<NetworkResultFailure<E>> {
    override val descriptor: SerialDescriptor = errorDataSerializer.descriptor

    override fun deserialize(decoder: Decoder): NetworkResultFailure<E> {
        // The whole response object, status key included, is decoded as E.
        return NetworkResultFailure(errorDataSerializer.deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: NetworkResultFailure<E>) {
        errorDataSerializer.serialize(encoder, value.error)
    }
}
