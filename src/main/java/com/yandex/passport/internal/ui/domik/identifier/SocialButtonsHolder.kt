package com.yandex.passport.internal.ui.domik.identifier

import android.view.View
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.properties.LoginProperties

/**
 * The social sign-in buttons of the identifier screen, and the configuration each one starts.
 */
internal class SocialButtonsHolder(
    ui: IdentifierLayout,
    val properties: LoginProperties,
    val flagResolverChain: FlagResolverChain,
) {
    val socialButtons = SocialButtons(ui.socialButtons)

    /** The buttons of [buttons] under the names the screen binds them by. */
    class SocialButtons(buttons: IdentifierLayout.SocialButtons) {
        val roundVkButton: View = buttons.vkButton
        val roundOkButton: View = buttons.okButton
        val roundMailruButton: View = buttons.mailRuButton
        val roundFacebookButton: View = buttons.facebookButton
        val roundTwitterButton: View? = buttons.twitterButton
        val roundGoogleButton: View = buttons.googleButton
        val showMoreSocialButtonsImageButton: View? = buttons.moreButton
    }

    companion object {
        val SOCIAL_VK = social(SocialProvider.SOCIAL_VKONTAKTE)
        val SOCIAL_OK = social(SocialProvider.SOCIAL_ODNOKLASSNIKI)
        val SOCIAL_MAILRU = social(SocialProvider.SOCIAL_MAILRU)
        val SOCIAL_FACEBOOK = social(SocialProvider.SOCIAL_FACEBOOK)
        val SOCIAL_TWITTER = social(SocialProvider.SOCIAL_TWITTER)
        val SOCIAL_GOOGLE = social(SocialProvider.SOCIAL_GOOGLE)

        private fun social(provider: SocialProvider) =
            SocialConfiguration(provider, SocialConfiguration.ConfigurationType.SOCIAL)
    }
}

/** The identifier screen's layout, under the name the screen makes it by. */
internal typealias SocialButtonsLayout = IdentifierLayout
