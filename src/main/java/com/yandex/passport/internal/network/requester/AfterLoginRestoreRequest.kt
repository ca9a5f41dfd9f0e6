/*
 * Fills a form request for the after-login restore endpoint with the track id, uid and first and
 * last names. As a Function1 on FormRequestBuilder, an instance is applied to a builder, which it
 * changes in place.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class AfterLoginRestoreRequest(
    private val trackId: String,
    private val uid: String,
    private val firstName: String,
    private val lastName: String
): Function1<FormRequestBuilder, Unit> {

    /**
     * No authorization header is added here; only the path and four form fields are set.
     */
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/auth/after_login_restore/")
        builder.addFormField("track_id", trackId)
        builder.addFormField("uid", uid)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
    }
}
