/*
 * Fills a form request that initializes a track, authorized by the OAuth consumer header.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class TrackInitRequest(
    private val authorization: String,
    private val extraParams: Map<String, String>
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/track/init/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        // Every entry of extraParams becomes a form field; an empty map adds none.
        builder.addFormFields(extraParams)
    }
}
