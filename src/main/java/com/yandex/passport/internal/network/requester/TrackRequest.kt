/*
 * Fills a form request that creates a track of the given type with extra fields and an optional
 * scenario.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

internal class TrackRequest(
    private val trackType: String,
    private val extraParams: Map<String, String>,
    private val scenario: String?
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/track/")
        builder.addFormField("track_type", trackType)
        // The extra map is added before the fixed scenario field.
        builder.addFormFields(extraParams)
        // A null scenario is passed through as is, and addFormField decides how it is handled.
        builder.addFormField("scenario", scenario)
    }
}
