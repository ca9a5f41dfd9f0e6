/*
 * Holds the registration use case for the account-not-found screen, along with the callbacks that
 * act on its outcomes. The use case is run from launchStartRegistration, which passes listener in
 * as the callbacks. Each success outcome reports an analytics event and then navigates through
 * RegRouter.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound

import com.yandex.passport.internal.analytics.AuthFlowEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

internal class AccountNotFoundViewModel(
    private val statefulReporter: DomikStatefulReporter,
    private val regRouter: RegRouter,
    val startRegistrationUseCase: StartRegistrationUseCase
) : BaseDomikViewModel() {

    /**
     * Loading state is forwarded to the base view model and errors go to showError. The call,
     * phone and SMS outcomes each report their own AuthFlowEvent before routing.
     */
    val listener = object: StartRegistrationUseCase.RegistrationCallbacks {
        override fun setLoading(isLoading: Boolean) = this@AccountNotFoundViewModel.setLoading(isLoading)

        override fun onCallRequested(regTrack: RegTrack, result: SmsResult) {
            statefulReporter.reportEvent(AuthFlowEvent.registrationCallRequested)
            regRouter.showCallRegistration(regTrack, result)
        }

        override fun onPhoneConfirmed(regTrack: RegTrack) {
            statefulReporter.reportEvent(AuthFlowEvent.registrationPhoneConfirmed)
            regRouter.showPhoneRegistration(regTrack)
        }

        override fun onError(error: ErrorCode) {
            showError(error)
        }

        override fun onSmsSent(regTrack: RegTrack, result: SmsResult) {
            statefulReporter.reportEvent(AuthFlowEvent.registrationSmsSent)
            // Passes false as the third argument, where the call-confirm flow passes true for the
            // same route.
            regRouter.showSmsRegistration(regTrack, result, false)
        }
    }
}
