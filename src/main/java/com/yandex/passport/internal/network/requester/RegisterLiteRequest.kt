/*
 * Fills a form request for lite registration on a track with password and names. It always marks
 * the EULA as accepted and adds the mailing unsubscribe field only when asked.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus

internal class RegisterLiteRequest(
    private val headers: Map<String, String>,
    private val trackId: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val mailSubscription: UnsubscribeMailingStatus
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/register/lite/")
        builder.addHeaders(headers)
        builder.addFormField("track_id", trackId)
        // Acceptance is sent as the literal "true" on every call, so the caller must have obtained
        // consent before building this request.
        builder.addFormField("eula_accepted", "true")
        builder.addFormField("password", password)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
        // When isUnsubscribe is false the field is left out entirely, rather than sent with some
        // other value.
        if (mailSubscription.isUnsubscribe) {
            builder.addFormField("unsubscribe_from_maillists", mailSubscription.value)
        }
    }
}
