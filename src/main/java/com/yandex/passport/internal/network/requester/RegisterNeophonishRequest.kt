/*
 * Fills a form request that registers a neophonish account on a track with first and last names.
 * It takes no login or password and always marks the EULA as accepted.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus

internal class RegisterNeophonishRequest(
    private val headers: Map<String, String>,
    private val trackId: String,
    private val firstName: String,
    private val lastName: String,
    private val mailSubscription: UnsubscribeMailingStatus
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        // This path has no trailing slash, unlike the lite and full register paths.
        builder.addPathSegments("/1/bundle/mobile/register/neophonish")
        builder.addHeaders(headers)
        builder.addFormField("track_id", trackId)
        builder.addFormField("firstname", firstName)
        builder.addFormField("lastname", lastName)
        builder.addFormField("eula_accepted", "true")
        // The unsubscribe field is added only when isUnsubscribe is true, and it then carries
        // mailSubscription.value.
        if (mailSubscription.isUnsubscribe) {
            builder.addFormField("unsubscribe_from_maillists", mailSubscription.value)
        }
    }
}
