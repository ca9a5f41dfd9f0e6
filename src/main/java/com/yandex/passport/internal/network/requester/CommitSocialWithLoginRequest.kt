/*
 * Fills the same completion request as CommitSocialRequest, at a different path and with an extra
 * login field, so the account gets the chosen login. Language goes both in a header and in
 * display_language, and the token goes in the OAuth consumer header.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class CommitSocialWithLoginRequest(
    private val language: String,
    private val authorization: String,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/complete/commit_social_with_login/")
        // The language is sent as a header and again below as the display_language form field.
        builder.addHeader("Ya-Client-Accept-Language", language)
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("track_id", trackId)
        builder.addFormField("display_language", language)
        builder.addFormField("login", login)
        builder.addFormField("password", password)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
        // Phone is the only validation method this request ever sends.
        builder.addFormField("validation_method", "phone")
    }
}
