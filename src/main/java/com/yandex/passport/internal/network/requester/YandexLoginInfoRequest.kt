/*
 * Configures a request builder for the login info path, sending the token in an OAuth consumer
 * header and asking for the jwt response format through a query parameter.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.RequestBuilder
import kotlin.jvm.internal.Lambda

internal class YandexLoginInfoRequest(private val token: String) : Lambda<Unit>(1), (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.addPathSegments("/1/yandex_login/info")

        builder.addHeader("Ya-Consumer-Authorization", "OAuth $token")

        builder.addQueryParameter("format", "jwt")
    }
}
