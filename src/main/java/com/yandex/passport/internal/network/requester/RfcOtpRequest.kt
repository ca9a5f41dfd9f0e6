/*
 * Fills a form request that checks a one-time password for a track and passes an optional captcha
 * answer.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class RfcOtpRequest(
    private val trackId: String,
    private val rfcOtp: String,
    private val captchaAnswer: String?
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/auth/rfc_otp/")
        builder.addFormField("track_id", trackId)
        builder.addFormField("rfc_otp", rfcOtp)
        // The captcha answer may be null and is passed straight through; the builder's
        // addFormField decides what a null value does.
        builder.addFormField("captcha_answer", captchaAnswer)
    }
}
