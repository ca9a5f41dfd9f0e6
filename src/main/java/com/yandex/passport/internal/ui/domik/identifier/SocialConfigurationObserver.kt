package com.yandex.passport.internal.ui.domik.identifier

import androidx.lifecycle.Observer
import com.yandex.passport.internal.SocialConfiguration

/**
 * Starts the social sign-in that the flow asks the identifier screen for, as a click on that
 * provider's button does.
 */
internal class SocialConfigurationObserver(
    private val fragment: IdentifierFragment,
) : Observer<SocialConfiguration> {
    override fun onChanged(value: SocialConfiguration) = SocialConfigurationListener(fragment)(value)
}
