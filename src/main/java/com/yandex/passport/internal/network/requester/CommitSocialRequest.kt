/*
 * Fills a form request that completes an account reached through a social login. It sends password
 * and names for a track, authorized by the OAuth consumer header, and always asks for phone
 * validation.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class CommitSocialRequest(
    private val language: String,
    private val authorization: String,
    private val trackId: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/complete/commit_social/")
        // The one language value is used twice: here as the accept-language header and below as
        // the display_language field.
        builder.addHeader("Ya-Client-Accept-Language", language)
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("track_id", trackId)
        builder.addFormField("display_language", language)
        builder.addFormField("password", password)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
        // The validation method is fixed to phone; no constructor argument can change it.
        builder.addFormField("validation_method", "phone")
    }
}
