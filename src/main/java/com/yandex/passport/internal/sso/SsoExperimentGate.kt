package com.yandex.passport.internal.sso

import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.properties.PassportProperties

class SsoExperimentGate(
    private val properties: PassportProperties,
    private val flagRepository: FlagResolverChain
) {
    fun isSsoDisabled(): Boolean {
        // An explicit value in the properties takes precedence over the flag
        properties.ssoEnabled?.let { return it.not() }
        return flagRepository.resolve(PassportFlags.turnSsoOff)
    }

    /**
     * [isSsoDisabled] in the property form some callers read.
     */
    @get:JvmName("ssoDisabled")
    val isSsoDisabled: Boolean
        get() = isSsoDisabled()
}
