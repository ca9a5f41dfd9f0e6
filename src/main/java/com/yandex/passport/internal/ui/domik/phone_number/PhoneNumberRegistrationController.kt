/*
 * Starts registration by phone number and turns the use case's callbacks into screen changes.
 * Progress and errors go through BaseDomikViewModel's showProgress and showError. An SMS sent, a
 * call requested or a phone confirmed each first logs a LiteRegStep event, then navigates through
 * regRouter. Each registration runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.LiteRegStep
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.StartRegistrationUseCase
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PhoneNumberRegistrationController(
    @JvmField
    val regRouter: RegRouter,
    val statefullReporter: DomikStatefulReporter,
    val startRegistrationUseCase: StartRegistrationUseCase,
) : BaseDomikViewModel() {

    /** [statefullReporter] under the name the screen's click listeners read it by. */
    @JvmField
    val statefulReporter: DomikStatefulReporter = statefullReporter

    /** Starts the registration of [regTrack] with the phone number [phoneNumber]; the outcome goes to [registrationCallback]. */
    fun startRegistration(regTrack: RegTrack, phoneNumber: String) {
        // registrationCallback is declared below but initialized at construction, so it already
        // exists when any coroutine reads it.
        viewModelScope.launch { StartRegistrationCoroutine(this@PhoneNumberRegistrationController, regTrack, phoneNumber)() }
    }

    /**
     * A single callback object is created per controller, and every startRegistration call hands
     * this same object to the use case.
     */
    val registrationCallback: StartRegistrationUseCase.RegistrationCallbacks = object : StartRegistrationUseCase.RegistrationCallbacks {
        override fun onProgress(isLoading: Boolean) {
            this@PhoneNumberRegistrationController.showProgress(isLoading)
        }

        override fun onCallRequested(regTrack: RegTrack, result: SmsResult) {
            // Each routing callback reports its step before navigating, so the event is logged
            // even if navigation fails.
            statefullReporter.reportEvent(LiteRegStep.callRequested)
            regRouter.showCallConfirmation(regTrack, result)
        }

        override fun onPhoneConfirmed(regTrack: RegTrack) {
            statefullReporter.reportEvent(LiteRegStep.phoneConfirmed)
            regRouter.showAfterPhoneConfirmed(regTrack, true)
        }

        override fun onError(error: ErrorCode) {
            this@PhoneNumberRegistrationController.showError(error)
        }

        override fun onSmsSent(regTrack: RegTrack, result: SmsResult) {
            statefullReporter.reportEvent(LiteRegStep.smsSent)
            regRouter.showSmsConfirmation(regTrack, result, true)
        }
    }
}
