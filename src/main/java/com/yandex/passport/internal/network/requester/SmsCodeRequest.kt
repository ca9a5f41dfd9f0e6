/*
 * Fills a form request that asks for an SMS code for a track, sending only the track id.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class SmsCodeRequest(
    private val trackId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/auth/sms_code/")
        builder.addFormField("track_id", trackId)
    }
}
