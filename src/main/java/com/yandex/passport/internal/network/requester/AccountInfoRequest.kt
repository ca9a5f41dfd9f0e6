/*
 * Configures a request builder for the account bundle endpoint: the token goes into an OAuth
 * consumer header, and the two flags become query parameters.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.RequestBuilder
import kotlin.jvm.internal.Lambda

internal class AccountInfoRequest(
    private val token: String,
    private val needDisplayNameVariants: Boolean,
    private val needSocialProfiles: Boolean
) : Lambda<Unit>(1), (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.addPathSegments("/1/bundle/account/")

        builder.addHeader("Ya-Consumer-Authorization", "OAuth $token")

        // Each flag is sent as the literal "true" or "false".
        builder.addQueryParameter("need_display_name_variants", needDisplayNameVariants.toString())
        builder.addQueryParameter("need_social_profiles", needSocialProfiles.toString())
    }
}
