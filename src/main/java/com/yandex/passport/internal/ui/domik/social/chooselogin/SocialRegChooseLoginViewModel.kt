/*
 * Backs the social login screen with two registered interactions. One checks the typed login and
 * is handed to the base fragment through `InteractionProvider`. The other creates the account from
 * a chosen login and password. Its outcome comes back through a private listener: success reports
 * the outcome and finishes registration through the router, while a failure becomes an error code
 * posted to `errors`.
 */
package com.yandex.passport.internal.ui.domik.social.chooselogin

import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.RegOutcome
import com.yandex.passport.internal.interaction.LoginValidationInteraction
import com.yandex.passport.internal.interaction.SocialAuthInteraction
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.chooselogin.BaseChooseLoginFragment
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import java.lang.Exception

internal class SocialRegChooseLoginViewModel(
    loginController: LoginController,
    clientChooser: ApiEnvironmentRegistry,
    domikRouter: DomikRouter,
    statefulReporter: DomikStatefulReporter,
    suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    loginValidationRequest: LoginValidationRequest
) : BaseDomikViewModel(), BaseChooseLoginFragment.InteractionProvider {

    /**
     * Property initializers run top to bottom, so this listener must stay above
     * `loginInteraction`; otherwise the interaction would be built with a null callback.
     */
    private val interactionListener = LoginInteractionListener(statefulReporter, domikRouter, this)
    val loginInteraction = registerInteraction(SocialAuthInteraction(loginController, clientChooser, interactionListener, suggestedLanguageUseCase))
    /**
     * Registered so the base view model owns it alongside the auth interaction.
     */
    val loginValidationInteraction = registerInteraction(LoginValidationInteraction(loginValidationRequest))

    /**
     * The base login fragment reads the validation interaction through this method to check text
     * before `submitLogin` runs.
     */
    override fun getInteraction(): LoginValidationInteraction {
        return loginValidationInteraction
    }

    private class LoginInteractionListener(
        private val reporter: DomikStatefulReporter,
        private val domikRouter: DomikRouter,
        private val viewModel: SocialRegChooseLoginViewModel
    ) : SocialAuthInteraction.SocialAuthCallback {
        /**
         * Reached only on the music path, where registration starts from the login screen without
         * a password screen.
         */
        override fun onSocialResult(regTrack: SocialRegistrationTrack, domikResult: DomikArguments) {
            reporter.reportEvent(RegOutcome.regSuccess)
            domikRouter.finishRegistration(regTrack, domikResult)
        }

        override fun onError(e: Exception) {
            // The error code is derived from the view model's current track, not from the track
            // passed to the interaction.
            viewModel.errors.postValue(viewModel.track.exceptionToErrorCode(e))
        }
    }
}
