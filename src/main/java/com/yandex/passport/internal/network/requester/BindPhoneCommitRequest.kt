/*
 * Fills a form request for the commit step of binding or confirming a phone. It sends the track id
 * and the received code, authorized by the OAuth consumer header.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class BindPhoneCommitRequest(
    private val authorization: String,
    private val trackId: String,
    private val code: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/2/bundle/phone/bind_simple_or_confirm_bound/commit/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("track_id", trackId)
        // The code is sent unchanged; nothing here trims or checks its format.
        builder.addFormField("code", code)
    }
}
