/*
 * Fills a token request that trades an access token for an x-token grant. It sends the client
 * credentials and the payment auth return path and context id, after adding the caller's headers.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class XTokenRequest(
    private val headers: Map<String, String>,
    private val accessToken: String,
    private val clientId: String,
    private val clientSecret: String,
    private val paymentAuthRetpath: String,
    private val paymentAuthContextId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/token")
        builder.addHeaders(headers)
        // The grant type is fixed to x-token, and the access token travels as a form field rather
        // than a header.
        builder.addFormField("grant_type", "x-token")
        builder.addFormField("access_token", accessToken)
        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormField("payment_auth_retpath", paymentAuthRetpath)
        builder.addFormField("payment_auth_context_id", paymentAuthContextId)
    }
}
