/*
 * Requests an SMS for a registration track and routes each outcome. requestSms runs
 * RequestSmsUseCase off the main thread and reports an analytics event for each result. When a
 * code is sent, it posts a back-stack record that opens the SMS code screen. When the phone is
 * confirmed, it hands the track to the LiteRegFlow router along with registerLiteInteraction. That
 * interaction also serves the fragment's skip action. On success it reports registration and
 * completes the track through the router, and on failure it posts the converted error code.
 */
package com.yandex.passport.internal.ui.domik.litereg.phone

import com.yandex.passport.internal.ui.perform
import java.util.concurrent.Callable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.WeProvider
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow
import com.yandex.passport.internal.ui.domik.litereg.LiteRegSmsFactory
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LiteRegPhoneNumberViewModel(
    domikLoginHelper: DomikLoginHelper,
    private val liteRegRouter: LiteRegFlow,
    private val statefulReporter: DomikStatefulReporter,
    private val requestSmsUseCase: RequestSmsUseCase<DomikRegistrationParams>,
) : BaseDomikViewModel() {

    /**
     * Initialized before the init block runs, so it exists when registered there and whenever the
     * router or the fragment's skip callback uses it.
     */
    val registerLiteInteraction: LoginInteraction =
        LoginInteraction(domikLoginHelper, { track, result ->
            statefulReporter.reportEvent(WeProvider.regSuccess)
            liteRegRouter.completeTrack(track, result)
        }, { track: DomikRegistrationParams, exception: Exception ->
            errors.postValue(errorConverter.exceptionToErrorCode(exception))
        })

    init {
        // Registers the interaction with the base view model.
        registerInteraction(registerLiteInteraction)
    }

    /**
     * country defaults to null, and the phone fragment calls this without one.
     */
    fun requestSms(track: DomikRegistrationParams, country: String? = null) {
        // Launched in viewModelScope, so clearing the view model cancels the request. The use case
        // call itself then runs on the use case's own dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val params = RequestSmsUseCase.Params(
                track,
                country,
                false,
                { smsTrack: DomikRegistrationParams, result ->
                    statefulReporter.reportEvent(WeProvider.smsSent)
                    // Opens the SMS code screen for the sent code
                    liteRegRouter.commonViewModel.showFragmentEvent.postValue(
                        BackStackRecord(LiteRegSmsFactory(smsTrack, result) as Callable<Fragment>, LiteRegSmsFragment.TAG, true)
                    )
                },
                { confirmedTrack: DomikRegistrationParams ->
                    statefulReporter.reportEvent(WeProvider.phoneConfirmed)
                    // The router receives registerLiteInteraction so it can finish registration
                    // with the confirmed track.
                    liteRegRouter.onPhoneConfirmed(confirmedTrack, registerLiteInteraction)
                },
                { showError(it) },
                { showProgress(it) }
            )
            withContext(requestSmsUseCase.coroutineDispatcher) {
                requestSmsUseCase.perform(params)
            }
        }
    }
}
