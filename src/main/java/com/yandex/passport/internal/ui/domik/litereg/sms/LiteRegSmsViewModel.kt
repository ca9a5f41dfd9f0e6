/*
 * Drives the SMS-code step of lite registration, using BaseSmsViewModel for code requests and
 * checks. Once the phone is confirmed, it reports the event and passes the track to LiteRegFlow
 * together with a LoginInteraction. The fragment's skip action also starts that same interaction.
 * On success, the interaction reports registration and completes the track through LiteRegFlow; on
 * failure, it posts the mapped error to errors.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.PhoneRegistrationEvent
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow
import com.yandex.passport.internal.usecase.RequestSmsUseCase

internal class LiteRegSmsViewModel(
    smsCodeVerificationRequest: SmsCodeVerificationRequest,
    domikLoginHelper: DomikLoginHelper,
    private val liteRegRouter: LiteRegFlow,
    private val statefulReporter: DomikStatefulReporter,
    requestSmsUseCase: RequestSmsUseCase<DomikRegistrationParams>
) : BaseSmsViewModel<DomikRegistrationParams>(
    smsCodeVerificationRequest = smsCodeVerificationRequest,
    requestSmsUseCase = requestSmsUseCase
) {
    /**
     * Public so the fragment's skip action can call authenticate on it. onError ignores the track
     * and only posts the mapped exception.
     */
    val registerLiteInteraction = LoginInteraction(
        domikLoginHelper,
        onSuccess = { track, result ->
            statefulReporter.report(PhoneRegistrationEvent.regSuccess)
            liteRegRouter.completeTrack(track, result)
        },
        onError = { _, exception ->
            errors.postValue(errorMapper.mapException(exception))
        },
    )

    init {
        // Registered in init, so the base view model holds the interaction before the fragment or
        // router can start it.
        registerInteraction(registerLiteInteraction)
    }

    /**
     * The router gets the interaction along with the track, so whichever step it chooses can
     * finish registration with it.
     */
    override fun onPhoneConfirmed(track: DomikRegistrationParams) {
        statefulReporter.report(PhoneRegistrationEvent.phoneConfirmed)
        liteRegRouter.routeTrack(track as DomikRegistrationParams, registerLiteInteraction)
    }
}
