/*
 * Gates the sloth feature on its own flag, PassportFlags.webAmOn and
 * AndroidUtils.isSlothUnsupported being false. isEnabledFor then also checks a LoginProperties
 * request.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.CoreFeatureFlags
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.util.AndroidUtils
import com.yandex.passport.api.AccountType

internal class SlothFeature(flagRepository: FlagResolverChain) : BaseFeature(flagRepository) {

    private val flagRepository: FlagResolverChain = flagRepository

    override fun isDirectFlag(): Boolean = true
    override fun getFlag(): BooleanFlag = CoreFeatureFlags.featureSloth

    override fun isFeatureEnabled(): Boolean {
        // The operator short-circuits, so webAmOn and the device check run only when the base flag
        // is on.
        return super.isFeatureEnabled() && (flagRepository.resolve(PassportFlags.webAmOn) && !AndroidUtils.isSlothUnsupported())
    }

    fun isEnabledFor(loginProperties: LoginProperties): Boolean {
        if (!isFeatureEnabled()) {
            return false
        }
        val commonProperties = loginProperties.visualProperties
        // Any one of a selected uid, a required native screen or a required custom UI rules the
        // feature out.
        val clientStatusInvalid: Boolean = loginProperties.selectedUid != null ||
            commonProperties.isNativeScreenRequired || commonProperties.isCustomUiRequired
        // A null webAmProperties counts as not forced, leaving the restriction check to decide.
        val noRepresentatives = (loginProperties.webAmProperties?.forceWebAm ?: false) || !loginProperties.isWebAmRestricted
        // A filter with PHONISH or MUSIC_PHONISH gives false even when every other check passes.
        val requiresAuthOnWeb: Boolean = loginProperties.filter.containsAny(AccountType.PHONISH, AccountType.MUSIC_PHONISH)
        return noRepresentatives && !clientStatusInvalid && !requiresAuthOnWeb
    }
}
