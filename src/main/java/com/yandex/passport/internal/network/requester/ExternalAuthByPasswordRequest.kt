/*
 * Fills a form request for the external password sign-in path with the client credentials, the
 * password and the email as form fields, then appends the caller's header map; no header is built
 * from a token here.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class ExternalAuthByPasswordRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val password: String,
    private val email: String,
    private val headers: Map<String, String>
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/external_auth_by_password")

        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormField("password", password)
        builder.addFormField("email", email)

        builder.addHeaders(headers)
    }
}
