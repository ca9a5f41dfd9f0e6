/*
 * Fills a form request for full registration on a track with login, password and names. The
 * caller's headers are added first, then the form fields, and the mailing unsubscribe field is
 * added only when asked.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus

internal class RegisterRequest(
    private val headers: Map<String, String>,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val mailSubscription: UnsubscribeMailingStatus
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/mobile/register/")
        builder.addHeaders(headers)
        builder.addFormField("track_id", trackId)
        builder.addFormField("login", login)
        builder.addFormField("password", password)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
        // Acceptance is sent as "1" here, while the lite and neophonish register requests send
        // "true".
        builder.addFormField("eula_accepted", "1")
        // When isUnsubscribe is false the field is omitted, so the request carries no mailing
        // choice.
        if (mailSubscription.isUnsubscribe) {
            builder.addFormField("unsubscribe_from_maillists", mailSubscription.value)
        }
    }
}
