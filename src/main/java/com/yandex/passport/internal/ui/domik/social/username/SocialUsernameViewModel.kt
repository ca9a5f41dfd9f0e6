/*
 * Sets up the view model for the social username screen around one RequestInteraction that sends
 * LoginSuggestionsRequest through the environment registry. Its result goes to a
 * UsernameAuthCallback built from the reporter and the social registration router, and its errors
 * go through the inherited commonErrors.
 */
package com.yandex.passport.internal.ui.domik.social.username

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.interaction.RequestInteraction
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter

internal class SocialUsernameViewModel(
    loginSuggestionsRequest: LoginSuggestionsRequest,
    clientChooser: ApiEnvironmentRegistry,
    socialRegRouter: SocialRegRouter,
    statefulReporter: DomikStatefulReporter
) : BaseDomikViewModel() {

    /**
     * Registered with the base view model inside also, so registration happens during
     * construction, before any caller can read this field.
     */
    @JvmField
    val loginSuggestionsInteraction =
        RequestInteraction(clientChooser, commonErrors, UsernameAuthCallback(statefulReporter, socialRegRouter),
                loginSuggestionsRequest)
            .also { registerInteraction(it) }

    /** [loginSuggestionsInteraction] under the name the name screen submits through. */
    @JvmField
    val usernameAction: RequestInteraction = loginSuggestionsInteraction
}
