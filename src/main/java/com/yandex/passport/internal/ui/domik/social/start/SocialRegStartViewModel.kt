/*
 * Runs the social registration start request and routes on its result. start launches the use case
 * on the IO dispatcher. A successful result either finishes registration when none is required, or
 * moves on to the next social step or the phone screen, depending on the track's registration
 * status. The init block forwards the use case's error and loading flows into the base view
 * model's errors and isLoading, and that is how the screen learns of them.
 */
package com.yandex.passport.internal.ui.domik.social.start

import com.yandex.passport.internal.ui.invoke
import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.PhoneRegStep
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneFragment
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model to start registration on social reg track.
 */
class SocialRegStartViewModel internal constructor(
    private val socialRegRouter: SocialRegRouter,
    private val eventReporter: EventReporter2,
    private val statefulReporter: DomikStatefulReporter,
    private val domikRouter: DomikRouter,
    private val socialRegStartInteraction: SocialRegistrationStartUseCase,
) : BaseDomikViewModel() {

    fun start(currentTrack: SocialRegistrationTrack) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed result does nothing in this block; errors reach the screen through the
            // errorChannel collected in init.
            socialRegStartInteraction.invoke(SocialRegistrationStartUseCase.Params(currentTrack)).onSuccess { result ->
                when (result) {
                    is SocialRegistrationStartUseCase.Result.RegNotRequired ->
                        handleRegNotRequired(result.socialRegistrationTrack)
                    is SocialRegistrationStartUseCase.Result.Success ->
                        handleSuccess(result.socialRegistrationTrack)
                }
            }
        }
    }

    private fun handleRegNotRequired(track: SocialRegistrationTrack) {
        // The SUCCESS analytics event is sent with an empty parameter map.
        val params = ArrayMap<String, String>()
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvents.SocialReg.SUCCESS, params)
        statefulReporter.reportRegStep(PhoneRegStep.regSuccess)
        // Finishes with the track's master account and LoginScreen.EMPTY instead of showing
        // further registration screens.
        domikRouter.finishRegistration(
            track,
            DomikArguments.create(
                track.masterAccount,
                null,
                LoginScreen.EMPTY
            )
        )
    }

    private fun handleSuccess(track: SocialRegistrationTrack) {
        // regStatus must be non-null here or the !! throws. Only the exact value
        // complete_neophonish goes straight to the next step; any other status opens the phone
        // screen.
        if (track.regStatus!! == "complete_neophonish") {
            socialRegRouter.showNextStep(track, true)
        } else {
            val showFragmentEvent = socialRegRouter.commonViewModel.showFragmentEvent
            val record = BackStackRecord(
                { SocialRegPhoneFragment.newInstance(track) },
                SocialRegPhoneFragment.FRAGMENT_TAG,
                true
            )
            record.setParent(BackStackRecord.createPopBackRecord())
            showFragmentEvent.postValue(record)
        }
    }

    init {
        // These collectors run on viewModelScope's main dispatcher, which setValue requires,
        // unlike the IO launch in start.
        viewModelScope.launch {
            socialRegStartInteraction.errorChannel.collect { errors.setValue(it) }
        }
        viewModelScope.launch {
            socialRegStartInteraction.loadingState.collect { isLoading.setValue(it) }
        }
    }
}
