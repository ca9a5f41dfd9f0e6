/*
 * Builds a POST request whose body is a JSON string taken from the content provider. The JSON
 * media type is set both on the body and as an explicit content-type header.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.url.CommonUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class JsonRequestBuilder(
    url: CommonUrl,
    private val contentProvider: () -> String,
) : RequestBuilder(url) {

    private val contentType = "application/json; charset=utf-8"
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * Creates new instance of POST json request.
     */
    override fun buildRequest(): Request {
        requestBuilder.url(urlBuilder.build())
        // The provider is called on each buildRequest, so the body reflects state at build time,
        // not at construction.
        val body = contentProvider().toRequestBody(jsonMediaType)
        requestBuilder.method("POST", body)
        requestBuilder.addHeader("content-type", contentType)
        return requestBuilder.build()
    }
}
