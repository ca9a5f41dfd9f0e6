/*
 * Uploads a new avatar image to the backend's change-avatar endpoint as a multipart form
 * authorised by a master token, and decodes the JSON reply into Result. The base
 * SerializableBackendRequest gets the dispatchers, logger, HTTP use case and Result's serializer.
 * getRequestBuilder hands it RequestFactory, which turns Params into an OkHttp Request in a fixed
 * order: environment base URL, path, auth header, form field, JPEG part, common query, then build.
 * Params holds raw image bytes, so it defines its own equality and hashing.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.MultipartRequestBuilder
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody

@OptIn(InternalSerializationApi::class)
internal class UpdateAvatarRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<UpdateAvatarRequest.Params, UpdateAvatarRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    Result::class.serializer()
) {

    /**
     * Decoded from the JSON reply; both status and avatar_url must be present, because neither
     * property has a default value.
     */
    @Serializable
    data class Result(
        @SerialName("status") val status: String,
        @SerialName("avatar_url")
        val avatarUrl: CommonUrl
    )

    class Params(
        val environment: Environment,
        val masterTokenValue: String,
        val avatarBody: ByteArray
    ) {
        /**
         * Arrays compare by reference by default, so the body is compared element by element with
         * contentEquals; environment takes no part in the comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Params

            if (masterTokenValue != other.masterTokenValue) return false
            if (!avatarBody.contentEquals(other.avatarBody)) return false

            return true
        }

        /**
         * Kept consistent with equals: the token hash is combined with the array's content hash,
         * so two distinct but identical byte arrays give the same result.
         */
        override fun hashCode(): Int {
            var result = masterTokenValue.hashCode()
            result = 31 * result + avatarBody.contentHashCode()
            return result
        }

        override fun toString(): String {
            return buildString {
                append("Params(environment=").append(environment)
                append(", masterTokenValue=").append(masterTokenValue)
                // contentToString lists every byte, so this string grows with the size of the
                // image.
                append(", avatarBody=").append(avatarBody.contentToString())
                append(')')
            }
        }
    }

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // Each environment supplies its own backend base URL, to which the fixed path below is
            // appended.
            val baseUrl = requestCreator.getBackendConfig(params.environment).baseUrl
            val request = MultipartRequestBuilder(baseUrl)
            request.addPathSegments("/2/change_avatar/")
            // The master token travels only in this header, with an OAuth prefix, and not in the
            // form or the query.
            request.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterTokenValue}")
            request.addFormField("default", "true")
            // Avatar image is sent as the multipart part "file"
            val mediaType = "image/jpeg".toMediaType()
            // The bytes are wrapped as they are under the image/jpeg type; nothing here checks
            // their size or re-encodes them.
            val avatarPart = RequestBody.create(mediaType, params.avatarBody)
            request.multipartBodyBuilder.addFormDataPart("file", "avatar.jpg", avatarPart)
            // Runs after this request's own fields and before buildRequest, so whatever it adds to
            // the builder ends up in the returned Request.
            commonBackendQuery.execute(request)
            return request.buildRequest()
        }
    }

    /**
     * Returns the injected factory, so every call reuses the same builder instance.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }
}
