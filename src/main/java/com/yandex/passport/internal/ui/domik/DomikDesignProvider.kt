package com.yandex.passport.internal.ui.domik

import android.view.View
import com.yandex.passport.internal.flags.experiments.ExperimentsState

/**
 * [DomikLayouts] under the names the sign-in screens read them by: the layout of each screen in
 * the design that the frozen experiments pick.
 */
internal class DomikDesignProvider(frozenExperiments: ExperimentsState) : DomikLayouts(frozenExperiments) {
    @JvmField val identifierLayout = identificationLayout
    @JvmField val captchaLayout = authCaptchaLayout
    @JvmField val totpLayout = authTotpLayout
    /** The relogin screen shows only its progress while it finds the account's way in. */
    @JvmField val reloginLayout = progressLayout
    @JvmField val layoutRes = authPasswordLayout
    @JvmField val phoneNumberLayout = registrationPhoneLayout
    @JvmField val loginLayout = registrationLoginLayout
    @JvmField val loginPasswordLayout = registrationPasswordLayout
    @JvmField val choosePasswordLayout = registrationChoosePasswordLayout
    @JvmField val accountSuggestions = registrationSuggestionsLayout
    @JvmField val liteRegistrationLayout = authLiteIntroLayout
    @JvmField val liteSendMagicLinkLayout = identificationLiteLayout
    @JvmField val liteMessageSentLayout = authLiteMessageSentLayout
    @JvmField val liteAccountPullingLayout = authLiteAppLinkLandingLayout
    @JvmField val turboAuthLayout = progressLayout
    @JvmField val layoutId = progressLayout

    /** The hidden state of the login error: the redesign frees its space, the old design keeps it. */
    @JvmField val loginErrorVisibility = if (redesignEnabled) View.GONE else View.INVISIBLE
}
