/*
 * Backs the call-confirmation step of registration. Code checks go through
 * smsCodeVerificationInteraction, which calls processSuccessSms on success. That method either
 * sends the track to phone registration or authorizes it through domikLoginInteraction, whose
 * success reports an event and hands the result to domikRouter. Restarting registration, for
 * example switching to SMS, reports through registrationCallbacks.
 */
package com.yandex.passport.internal.ui.domik.call

import com.yandex.passport.internal.ui.domik.authorize
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.SmsPhonishStep
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.PhonishAuthInteraction
import com.yandex.passport.internal.interaction.SmsCodeVerificationInteraction
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

internal class CallConfirmViewModel(
    domikLoginHelper: DomikLoginHelper,
    smsCodeVerificationRequest: SmsCodeVerificationRequest,
    domikRouter: DomikRouter,
    private val regRouter: RegRouter,
    private val statefulReporter: DomikStatefulReporter,
    val startRegistrationUseCase: StartRegistrationUseCase,
) : BaseDomikViewModel() {

    /**
     * Both interactions are registered with the base view model and share its errors channel.
     */
    val domikLoginInteraction = registerInteraction(
        PhonishAuthInteraction(domikLoginHelper, errors) { regTrack: RegTrack, domikResult: DomikArguments ->
            statefulReporter.reportEvent(SmsPhonishStep.successPhonishAuth)
            domikRouter.processLoginResult(regTrack, domikResult)
        }
    )

    val smsCodeVerificationInteraction = registerInteraction(
        SmsCodeVerificationInteraction(
            smsCodeVerificationRequest,
            errors,
            ::processSuccessSms
        )
    )

    /**
     * Carries the result of a newly requested call to an observer, instead of navigating.
     */
    val registrationResult = SingleLiveEvent<SmsResult>()
    val registrationCallbacks = object : StartRegistrationUseCase.RegistrationCallbacks {
        override fun setLoading(isLoading: Boolean) {
            this@CallConfirmViewModel.setLoading(isLoading)
        }

        // Unlike the account-not-found flow, no event is reported and no route is taken here. The
        // result is only posted to registrationResult.
        override fun onCallRequested(regTrack: RegTrack, result: SmsResult) {
            registrationResult.value = result
        }

        override fun onPhoneConfirmed(regTrack: RegTrack) {
            statefulReporter.reportEvent(SmsPhonishStep.username)
            regRouter.showPhoneRegistration(regTrack)
        }

        override fun onError(error: ErrorCode) {
            showError(error)
        }

        override fun onSmsSent(regTrack: RegTrack, smsCodeSendingResult: SmsResult) {
            statefulReporter.reportEvent(SmsPhonishStep.smsSent)
            // Passes true as the third argument, where the account-not-found flow passes false.
            regRouter.showSmsRegistration(regTrack, smsCodeSendingResult, true)
        }
    }

    // Phonish tracks are authorized right away, the rest go on with registration.
    private fun processSuccessSms(regTrack: RegTrack) {
        // Registration goes on only when both checks fail. If the track is not a phonish
        // registration but its filter includes PHONISH, it is still authorized.
        if (!regTrack.isPhonishRegistration() && !regTrack.properties.filter.includes(PassportAccountType.PHONISH)) {
            statefulReporter.reportEvent(SmsPhonishStep.username)
            // Uses the two-argument overload with false, unlike the one-argument call in
            // onPhoneConfirmed.
            regRouter.showPhoneRegistration(regTrack, false)
        } else {
            domikLoginInteraction.authorize(regTrack)
        }
    }
}
