/*
 * Configures a request builder for the short account info path, with the token in a plain OAuth
 * Authorization header, a fixed avatar size, and the caller's headers added last.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.RequestBuilder
import kotlin.jvm.internal.Lambda

internal class ShortInfoRequest(
    private val token: String,
    private val etag: String,
    private val headers: Map<String, String>
) : Lambda<Unit>(1), (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.addPathSegments("/1/bundle/account/short_info/")

        builder.addHeader("Authorization", "OAuth $token")
        // The etag is sent as If-None-Match, the standard conditional-request header.
        builder.addHeader("If-None-Match", etag)

        builder.addQueryParameter("avatar_size", "islands-300")

        builder.addHeaders(headers)
    }
}
