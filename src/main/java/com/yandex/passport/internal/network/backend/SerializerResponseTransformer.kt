/*
 * Reads the response body and passes it, with an ApiResponseSerializer built from the data and
 * error serializers, to ErrorResponseJson.parseResponse, whose NetworkResult is returned as is.
 */
package com.yandex.passport.internal.network.backend

import app.bradenix.network.readResponseBody
import com.yandex.passport.common.network.ApiResponseSerializer
import com.yandex.passport.common.network.NetworkResult
import kotlinx.serialization.KSerializer
import okhttp3.Response
import java.io.IOException

class SerializerResponseTransformer<T, E>(
    private val responseSerializer: KSerializer<T>,
    private val errorDataSerializer: KSerializer<E>,
) : ResponseTransformer<T, E> {

    @Throws(IOException::class)
    override fun parse(response: Response): NetworkResult<T, E> {
        val body = readResponseBody(response)
        // A new ApiResponseSerializer is built on each call from the two stored serializers.
        return ErrorResponseJson.parseResponse(
            serializer = ApiResponseSerializer(
                dataSerializer = responseSerializer,
                errorDataSerializer = errorDataSerializer
            ),
            body = body
        )
    }

}
