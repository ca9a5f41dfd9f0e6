/*
 * Builds a form request to the bind-by-token path: one token authorizes the call as a Bearer
 * header, while the other token and the client id travel as form fields.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class BindYandexByTokenRequest(
    private val bearerToken: String,
    private val headers: Map<String, String>,
    private val token: String,
    private val clientId: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bind_yandex_by_token")

        builder.addHeader("Authorization", "Bearer $bearerToken")

        // Caller headers are added after the Bearer header.
        builder.addHeaders(headers)

        builder.addFormField("token", token)
        builder.addFormField("client_id", clientId)
    }
}
