package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.entities.PersonProfile
import kotlin.jvm.internal.Lambda
import lib.util.filterNotNullValues

/**
 * Form POST body for the account person endpoint. The map's values are the profile fields as they
 * stand; an unset (null) field is left out of the form.
 */
internal class AccountPersonUpdateRequest(
    private val accessToken: String,
    private val person: PersonProfile,
    private val trackId: String
) : Lambda<Unit>(1), (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/account/person/")

        builder.addHeader("Ya-Consumer-Authorization", "OAuth $accessToken")

        builder.addFormFields(
            mapOf(
                "display_name" to person.displayName,
                "firstname" to person.firstName,
                "lastname" to person.lastName,
                "birthday" to person.birthday,
                "gender" to person.gender?.toString()
            ).filterNotNullValues()
        )

        // track_id is added on its own, outside the profile map.
        builder.addFormField("track_id", trackId)
    }
}
