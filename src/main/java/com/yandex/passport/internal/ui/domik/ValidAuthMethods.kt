package com.yandex.passport.internal.ui.domik

import com.yandex.passport.api.SocialProvider as SocialConfigurationId
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.SocialProvider

/**
 * The ways in of [track] that the sign-in screens may offer: those the backend sent, less a magic
 * link unless its flag is on (or the account is a lite one) and the track allows lite
 * registration, and less an SMS code unless its flag is on or it is the only way in.
 */
internal class ValidAuthMethods(track: AuthTrack, flagRepository: FlagResolverChain) {

    private val methods: List<SocialProvider> = track.authMethods.orEmpty().filter { method ->
        when (method) {
            SocialProvider.MAGIC_LINK ->
                (flagRepository.resolve(PassportFlags.turnMagiclinkForAll) || track.authType == AccountType.LITE) &&
                    track.isLiteRegAllowed
            SocialProvider.SMS_CODE ->
                flagRepository.resolve(PassportFlags.turnAuthBySmsCodeOn) || track.authMethods?.size == 1
            else -> true
        }
    }

    val count: Int get() = methods.size

    fun contains(method: SocialProvider): Boolean = method in methods

    /** The first way in through a social network, if any. */
    fun socialProvider(): SocialProvider? = methods.firstOrNull { it.isSocialAuth }
}

/** The social sign-in through this way in; null for the ways in that are no social network. */
internal fun SocialProvider.configuration(): SocialConfiguration? =
    if (isSocialAuth) SocialConfiguration(SocialConfigurationId.valueOf(name), SocialConfiguration.ConfigurationType.SOCIAL) else null
