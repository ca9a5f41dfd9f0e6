/*
 * Fills a form request that invalidates the magic link bound to a track. It is authorized by the
 * OAuth consumer header and also carries caller-supplied headers.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class MagicLinkInvalidateRequest(
    private val authorization: String,
    private val headers: Map<String, String>,
    private val trackId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/auth/password/multi_step/magic_link/invalidate/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        // Extra headers come after the consumer authorization header; any clash with it is
        // resolved by the builder.
        builder.addHeaders(headers)
        builder.addFormField("track_id", trackId)
    }
}
