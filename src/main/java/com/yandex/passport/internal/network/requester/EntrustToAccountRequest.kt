/*
 * Fills a form request for the entrust-to-account path with the task id, code verifier and token
 * as form fields; it adds no header, so the token is sent only in the form body.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class EntrustToAccountRequest(
    private val taskId: String,
    private val codeVerifier: String,
    private val token: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/authz_in_app/entrust_to_account/")

        builder.addFormField("task_id", taskId)
        builder.addFormField("code_verifier", codeVerifier)
        builder.addFormField("token", token)
    }
}
