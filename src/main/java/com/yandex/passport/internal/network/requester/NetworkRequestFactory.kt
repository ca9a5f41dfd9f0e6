package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.BaseUrlDispatcher
import kotlinx.serialization.json.Json
import okhttp3.Request

/**
 * Builds OkHttp requests against the backend URL for the given environment.
 */
internal class NetworkRequestFactory(
    private val environment: Environment,
    private val baseUrlDispatcher: BaseUrlDispatcher
) {

    /**
     * The base URL is looked up on every call, so each request uses the dispatcher's current
     * answer.
     */
    fun createGetRequest(block: RequestBuilder.() -> Unit): Request {
        val baseUrl = baseUrlDispatcher.getBackendUrl(environment)
        // The configured instance is not kept; the builder gets none.
        Json {}
        val builder = RequestBuilder(CommonUrl(baseUrl))
        // The block runs on a builder already rooted at the base URL. Its path segments, headers
        // and parameters extend it.
        builder.block()
        return builder.buildRequest()
    }

    /** [createPostRequest] under the name the mail server sign-in calls it by. */
    fun create(block: FormRequestBuilder.() -> Unit): Request = createPostRequest(block)

    /** [createPostRequest] under the name the TOTP task calls it by. */
    fun post(block: FormRequestBuilder.() -> Unit): Request = createPostRequest(block)

    fun createPostRequest(block: FormRequestBuilder.() -> Unit): Request {
        val baseUrl = baseUrlDispatcher.getBackendUrl(environment)
        // The configured instance is not kept; the builder gets none.
        Json {}
        // The POST variant does the same setup, but the block fills form fields instead of query
        // parameters.
        val builder = FormRequestBuilder(CommonUrl(baseUrl))
        builder.block()
        return builder.buildRequest()
    }
}
