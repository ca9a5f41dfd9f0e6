/*
 * Configures a request builder for the anonymized user info path, passing the token in an OAuth
 * consumer header and the client id and redirect URI as query parameters.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.RequestBuilder
import kotlin.jvm.internal.Lambda

internal class AnonymizedUserInfoRequest(
    private val token: String,
    private val clientId: String,
    private val redirectUri: String
) : Lambda<Unit>(1), (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.addPathSegments("/1/user_info/anonymized")

        builder.addHeader("Ya-Consumer-Authorization", "OAuth $token")

        builder.addQueryParameter("client_id", clientId)
        builder.addQueryParameter("redirect_uri", redirectUri)
    }
}
