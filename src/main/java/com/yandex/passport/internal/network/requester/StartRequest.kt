/*
 * Fills the form request that starts a mobile login or registration flow. It sends the login,
 * flags, both client credential pairs, the display language and the payment auth return path. An
 * earlier track id is sent only when one exists, and the caller's headers are added last.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class StartRequest(
    private val login: String,
    private val forceRegister: Boolean,
    private val isPhoneNumber: Boolean,
    private val xTokenClientId: String,
    private val xTokenClientSecret: String,
    private val clientId: String,
    private val clientSecret: String,
    private val displayLanguage: String,
    private val paymentAuthRetpath: String,
    private val oldTrackId: String?,
    private val headers: Map<String, String>
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/2/bundle/mobile/start/")
        builder.addFormField("login", login)
        // Both booleans are sent through toString, so the server receives the text "true" or
        // "false".
        builder.addFormField("force_register", forceRegister.toString())
        builder.addFormField("is_phone_number", isPhoneNumber.toString())
        builder.addFormField("x_token_client_id", xTokenClientId)
        builder.addFormField("x_token_client_secret", xTokenClientSecret)
        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormField("display_language", displayLanguage)
        builder.addFormField("payment_auth_retpath", paymentAuthRetpath)
        // A null oldTrackId leaves old_track_id out of the form entirely, unlike the nullable
        // fields other requests pass straight to addFormField.
        oldTrackId?.let {
            builder.addFormField("old_track_id", it)
        }
        // Headers are added after all form fields.
        builder.addHeaders(headers)
    }
}
