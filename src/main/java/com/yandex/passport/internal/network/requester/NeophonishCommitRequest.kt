/*
 * Fills a form request that completes a neophonish account with login, password and names for a
 * track. Unlike the social completion requests, it sends no validation_method field.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class NeophonishCommitRequest(
    private val language: String,
    private val authorization: String,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/complete/commit_neophonish/")
        // The language feeds both this header and the display_language field below.
        builder.addHeader("Ya-Client-Accept-Language", language)
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("track_id", trackId)
        builder.addFormField("display_language", language)
        builder.addFormField("login", login)
        builder.addFormField("password", password)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
    }
}
