package com.yandex.passport.internal.ui.domik

import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack

/**
 * The social network of the account this track carries (a social or mailish account), sent with
 * a sign-in so that the account keeps its social code; null when the track carries no such
 * account.
 */
val BaseTrack.socialCode: SocialNetwork?
    get() {
        val account: PassportAccount? = when (this) {
            is AuthTrack -> masterAccount
            is SocialRegistrationTrack -> masterAccount
            else -> null
        }
        val provider = account?.provider ?: return null
        return SocialConfiguration(provider, SocialConfiguration.ConfigurationType.SOCIAL).provider
    }
