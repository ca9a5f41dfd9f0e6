/*
 * Requests a confirmation SMS for the phone entered during social registration and routes on the
 * result. The use case runs in `viewModelScope` and reports back through callbacks. An SMS sent
 * leads to the SMS code screen, and a phone already confirmed starts registration directly. Errors
 * and loading state go to the base view model.
 */
package com.yandex.passport.internal.ui.domik.social.phone

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.PhoneRegStep
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.social.SmsFragmentFactory
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.launch

class SocialRegPhoneNumberViewModel(
    private val socialRegRouter: SocialRegRouter,
    private val statefulReporter: DomikStatefulReporter,
    private val requestSmsUseCase: RequestSmsUseCase<SocialRegistrationTrack>
) : BaseDomikViewModel() {
    /**
     * `country` is passed to the use case alongside the track.
     */
    fun requestSms(track: SocialRegistrationTrack, country: String) {
        // Work is tied to the view model's scope, so clearing the view model cancels a pending
        // request.
        viewModelScope.launch {
            // `popRelatedFragmentCount = 2` asks the router to pop two related fragments when
            // showing the SMS screen. A confirmed phone skips the SMS screen and calls
            // `startRegistration` with auto-login suggestion turned off.
            requestSmsUseCase.execute(
                RequestSmsUseCase.Params(
                    track = track,
                    country = country,
                    onSmsRequested = { regTrack, result ->
                        statefulReporter.reportEvent(PhoneRegStep.smsSent)
                        socialRegRouter.routerHolder.showFragmentEvent.postValue(
                            BackStackRecord(
                                fragmentConstructor = SmsFragmentFactory(regTrack, result),
                                string = SocialRegSmsFragment.TAG,
                                addToBackStack = true,
                                popRelatedFragmentCount = 2
                            )
                        )
                    },
                    onPhoneConfirmed = { regTrack ->
                        statefulReporter.reportEvent(PhoneRegStep.phoneConfirmed)
                        socialRegRouter.startRegistration(regTrack, needToSuggestAutoLogin = false)
                    },
                    onError = { showError(it) },
                    onProgress = { setLoading(it) }
                )
            )
        }
    }
}
