/*
 * Authorizes the account whose uid the registration track already holds: handleTrack passes that
 * uid to a single SelectedUidAuthInteraction, which is registered with the base view model.
 * Success reports successNeoPhonishAuth and routes to the result. If the interaction reports that
 * phone confirmation is needed, the SMS is sent again through the base resendSms rather than
 * posting an error.
 */
package com.yandex.passport.internal.ui.domik.sms.neophonishauth

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.NeoPhonishAuthStatus
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase

internal class NeoPhonishAuthViewModel(
        domikLoginHelper: DomikLoginHelper,
        smsCodeVerificationRequest: SmsCodeVerificationRequest,
        domikRouter: DomikRouter,
        statefulReporter: DomikStatefulReporter,
        requestSmsUseCase: RequestSmsUseCase<RegTrack>
) : BaseSmsViewModel<RegTrack>(smsCodeVerificationRequest, requestSmsUseCase) {
    internal val authInteraction: SelectedUidAuthInteraction
    init {
        authInteraction = SelectedUidAuthInteraction(
                domikLoginHelper,
                domikErrors,
                { regTrack, domikResult ->
                    statefulReporter.report(NeoPhonishAuthStatus.successNeoPhonishAuth)
                    domikRouter.routeToResult(regTrack, domikResult)
                },
                { track ->
                    resendSms(track)
                }
        )
        registerInteraction(authInteraction)
    }

    override fun handleTrack(track: RegTrack) {
        // Requires uid to be set on the track: a null uid throws a NullPointerException here,
        // before any authorization starts.
        authInteraction.authorize(track, track.uid!!)
    }
}
