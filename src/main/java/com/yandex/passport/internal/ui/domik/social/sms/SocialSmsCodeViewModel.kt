/*
 * Finishes the SMS-code step of the social registration track. The shared SMS base view model does
 * the code verification. When it hands over a ready track, this class reports the phone as
 * confirmed and passes the track to the social registration router for the next step.
 */
package com.yandex.passport.internal.ui.domik.social.sms

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.PhoneConfirmStep
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase

/**
 * View model for entering sms code on social reg track.
 */
class SocialSmsCodeViewModel internal constructor(
    smsCodeVerificationRequest: SmsCodeVerificationRequest,
    private val socialRegRouter: SocialRegRouter,
    private val statefulReporter: DomikStatefulReporter,
    requestSmsUseCase: RequestSmsUseCase<SocialRegistrationTrack>
) : BaseSmsViewModel<SocialRegistrationTrack>(smsCodeVerificationRequest, requestSmsUseCase) {

    /**
     * Reports the confirmation first, so the analytics step is recorded before the track moves on.
     */
    override fun onTrackReady(track: SocialRegistrationTrack) {
        statefulReporter.reportPhoneConfirmStep(PhoneConfirmStep.phoneConfirmed)
        socialRegRouter.showNextStep(track, true)
    }
}
