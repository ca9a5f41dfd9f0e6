/*
 * Fills a form request for the external OAuth sign-in path: client id, client secret and social
 * task id go in the form, then the caller's header map is added unchanged.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class ExternalAuthByOauthRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val socialTaskId: String,
    private val headers: Map<String, String>
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/external_auth_by_oauth")

        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormField("social_task_id", socialTaskId)

        builder.addHeaders(headers)
    }
}
