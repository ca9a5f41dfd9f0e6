package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

/**
 * Hands the account of [authorization] to the sign-in waiting in [trackId], on the path
 * SendAuthToTrackRequest sends a device's track to.
 */
internal class AuthInTrackRequest(
    private val authorization: String,
    private val trackId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/auth/x_token/prepare/")
        // The OAuth prefix is added here; pass the bare token.
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("track_id", trackId)
    }
}
