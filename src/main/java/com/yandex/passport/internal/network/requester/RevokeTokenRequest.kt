/*
 * Fills a form request that revokes an access token. It sends the client id and secret with the
 * token as form fields, alongside the caller's headers.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class RevokeTokenRequest(
    private val headers: Map<String, String>,
    private val clientId: String,
    private val clientSecret: String,
    private val accessToken: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/revoke_token")
        // Caller headers are added before the fields; the token itself goes in the form, not in an
        // authorization header.
        builder.addHeaders(headers)
        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormField("access_token", accessToken)
    }
}
