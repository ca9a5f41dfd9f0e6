/*
 * Fills a form request asking whether a profile exists for a token: the bearer token authorizes
 * the call, caller headers follow it, and the checked token and client id go in the form.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class ProfileExistsByTokenRequest(
    private val bearerToken: String,
    private val headers: Map<String, String>,
    private val token: String,
    private val clientId: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/does_profile_exist_by_token")

        builder.addHeader("Authorization", "Bearer $bearerToken")

        builder.addHeaders(headers)

        builder.addFormField("token", token)
        builder.addFormField("client_id", clientId)
        // The provider is constant; callers cannot choose it.
        builder.addFormField("provider", "ya")
    }
}
