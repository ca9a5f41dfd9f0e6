/*
 * Runs the account-creating request for the password screen and turns its outcome into navigation
 * or an error. A private listener receives the auth result; on success it reports registration
 * success and finishes through the domik router held by the social registration router. On failure
 * it posts an error code derived from the current track.
 */
package com.yandex.passport.internal.ui.domik.social.choosepassword

import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.RegSuccessStatus
import com.yandex.passport.internal.interaction.SocialAuthInteraction
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import java.lang.Exception

class SocialRegChoosePasswordViewModel internal constructor(
    loginController: LoginController,
    clientChooser: ApiEnvironmentRegistry,
    socialRegRouter: SocialRegRouter,
    statefulReporter: DomikStatefulReporter,
    suggestedLanguageUseCase: GetSuggestedLanguageUseCase
) : BaseDomikViewModel() {

    /**
     * Must be initialized before `passwordInteraction`, because Kotlin runs property initializers
     * in declaration order and the interaction takes this listener.
     */
    private val interactionListener = PasswordInteractionListener(statefulReporter, socialRegRouter, this)
    val passwordInteraction = registerInteraction(SocialAuthInteraction(loginController, clientChooser, interactionListener, suggestedLanguageUseCase))

    private class PasswordInteractionListener(
        private val reporter: DomikStatefulReporter,
        private val socialRegRouter: SocialRegRouter,
        private val viewModel: SocialRegChoosePasswordViewModel
    ) : SocialAuthInteraction.SocialAuthCallback {
        override fun onSocialResult(regTrack: SocialRegistrationTrack, domikResult: DomikArguments) {
            // The success event comes from `RegSuccessStatus`, while the login screen's direct
            // path reports `RegOutcome.regSuccess`.
            reporter.reportEvent(RegSuccessStatus.regSuccess)
            // Finishing is delegated to the domik router reachable from `socialRegRouter`, so the
            // whole domik flow ends rather than just this screen.
            socialRegRouter.domikRouter.finishRegistration(regTrack, domikResult)
        }

        override fun onError(e: Exception) {
            // Errors surface through the base `errors` stream, which the fragment observes.
            viewModel.errors.postValue(viewModel.track.exceptionToErrorCode(e))
        }
    }
}
