/*
 * Fills a form request for the lite completion commit: the language goes into both the
 * accept-language header and the display_language field, the token into an OAuth header, and the
 * account data into form fields.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class CompleteCommitLiteRequest(
    private val language: String,
    private val token: String,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstname: String,
    private val lastname: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/complete/commit_lite/")

        builder.addHeader("Ya-Client-Accept-Language", language)
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $token")

        builder.addFormField("track_id", trackId)
        builder.addFormField("display_language", language)
        builder.addFormField("login", login)
        builder.addFormField("password", password)
        builder.addFormField("firstname", firstname)
        builder.addFormField("lastname", lastname)
        // These two fields are constants: every call asks for phone validation and sends the EULA
        // as accepted, whatever the caller holds.
        builder.addFormField("validation_method", "phone")
        builder.addFormField("eula_accepted", "true")
    }
}
