/*
 * Fills a form request for the mobile login restore path, sending the track id and the person's
 * first and last name.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class RestoreLoginRequest(
    private val trackId: String,
    private val firstname: String,
    private val lastname: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/restore_login/")

        builder.addFormField("track_id", trackId)
        builder.addFormField("firstname", firstname)
        builder.addFormField("lastname", lastname)
        // Both allow flags are always sent as "true"; the constructor offers no way to turn them
        // off.
        builder.addFormField("allow_neophonish", "true")
        builder.addFormField("allow_social", "true")
    }
}
