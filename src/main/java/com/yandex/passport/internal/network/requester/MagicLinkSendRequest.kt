/*
 * Fills a form request that sends a magic link for a track with a return path. It adds no
 * authorization header.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class MagicLinkSendRequest(
    private val trackId: String,
    private val retpath: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/magic_link/send/")
        builder.addFormField("track_id", trackId)
        builder.addFormField("retpath", retpath)
    }
}
