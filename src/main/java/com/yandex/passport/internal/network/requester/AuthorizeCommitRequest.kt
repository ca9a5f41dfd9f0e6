/*
 * Fills a form request that commits an authorization by request id and sends the payment auth
 * return path. The caller's token goes in a header, not in the form.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class AuthorizeCommitRequest(
    private val authorization: String,
    private val requestId: String,
    private val paymentAuthRetpath: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/2/authorize/commit")
        // The token gets an "OAuth " prefix, so callers pass the bare token value.
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("request_id", requestId)
        builder.addFormField("payment_auth_retpath", paymentAuthRetpath)
    }
}
