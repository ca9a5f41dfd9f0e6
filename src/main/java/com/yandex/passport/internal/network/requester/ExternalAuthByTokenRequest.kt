/*
 * Fills a form request that exchanges a token from an outside provider for an account token. It
 * sends the client id and secret, the token, the provider, the application and the scope, then
 * adds the caller's headers.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class ExternalAuthByTokenRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val token: String,
    private val provider: String,
    private val application: String,
    private val scope: String,
    private val headers: Map<String, String>
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/external_auth_by_external_token")
        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormField("token", token)
        builder.addFormField("provider", provider)
        builder.addFormField("application", application)
        builder.addFormField("scope", scope)
        // The caller's headers are added last, after every form field. How a name clashing with an
        // existing header is handled is up to the builder.
        builder.addHeaders(headers)
    }
}
