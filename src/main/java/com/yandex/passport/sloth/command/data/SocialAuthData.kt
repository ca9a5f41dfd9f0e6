package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for SocialAuth command; socialConfigRaw is absent for an unsupported
 * provider.
 */
@Serializable
data class SocialAuthData(
    val socialConfigRaw: String? = null,
)
