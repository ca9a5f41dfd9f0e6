/*
 * Fills a form request for the mobile magic link path; the track id is its only field, and no
 * header is added.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda

internal class MagicLinkRequest(
    private val trackId: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/auth/magic_link/")

        builder.addFormField("track_id", trackId)
    }
}
