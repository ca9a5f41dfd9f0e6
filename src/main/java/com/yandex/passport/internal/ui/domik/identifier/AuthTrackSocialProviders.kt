package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.network.response.SocialProvider
import com.yandex.passport.internal.network.response.SocialProviderCode
import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * The ways in of the track by their backend codes; the ways that have no code (password, one-time
 * password) are left out.
 */
internal val AuthTrack.socialProviders: List<SocialProviderCode>?
    get() = authMethods?.mapNotNull { method ->
        when (method) {
            SocialProvider.MAGIC_LINK -> SocialProviderCode.MAGIC_LINK
            SocialProvider.SMS_CODE -> SocialProviderCode.SMS
            else -> method.socialProviderCode
        }
    }

/** A way in that opens through a social network, the one the identifier screen opens at once. */
internal val SocialProviderCode.isPreferred: Boolean
    get() = toSocialConfiguration() != null

/** The social sign-in through this way in; null for magic link and SMS code. */
internal fun SocialProviderCode.toSocialConfiguration(): SocialConfiguration? =
    SocialConfiguration.getIdFromCode(code)?.let { SocialConfiguration.createConfiguration(it, null) }
