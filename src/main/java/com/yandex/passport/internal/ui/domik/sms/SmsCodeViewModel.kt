/*
 * Chooses the next step for a registration track once handleTrack receives it: phonish login,
 * account suggestions built from known first and last names, or the username screen. The init
 * block builds four interactions and registers each with the base view model, and each success
 * callback reports one step to statefulReporter before routing through domikRouter or regRouter.
 * The suggestion callback links the others: it hands registrationInteraction and
 * turboAuthInteraction's authorize to regRouter.showSuggestions, so the user's pick among
 * suggestions continues into registration or turbo authorization.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.internal.ui.domik.authorize
import com.yandex.passport.api.AccountType
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.analytics.NeoPhonishRegStatus
import com.yandex.passport.internal.analytics.PhonishAuthStep
import com.yandex.passport.internal.analytics.SuggestionStep
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginSuggestionsInteraction
import com.yandex.passport.internal.interaction.PhonishAuthInteraction
import com.yandex.passport.internal.interaction.RegistrationSuccessInteraction
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import androidx.collection.ArrayMap

internal class SmsCodeViewModel(
        domikLoginHelper: DomikLoginHelper,
        eventReporter: EventReporter2,
        clientChooser: ApiEnvironmentRegistry,
        domikRouter: DomikRouter,
        smsCodeVerificationRequest: SmsCodeVerificationRequest,
        loginSuggestionsRequest: LoginSuggestionsRequest,
        internal val regRouter: RegRouter,
        internal val statefulReporter: DomikStatefulReporter,
        requestSmsUseCase: RequestSmsUseCase<RegTrack>
) : BaseSmsViewModel<RegTrack>(smsCodeVerificationRequest, requestSmsUseCase) {

    internal val loginInteraction: PhonishAuthInteraction
    internal val turboAuthInteraction: SelectedUidAuthInteraction
    internal val registrationInteraction: RegistrationSuccessInteraction
    internal val suggestionInteraction: LoginSuggestionsInteraction

    init {
        loginInteraction = PhonishAuthInteraction(
                domikLoginHelper,
                domikErrors,
                { regTrack, domikResult ->
                    val startParams = ArrayMap<String, String>()
                    // Two SMS_SCREEN_CLOSE diagnostics bracket the routing call, told apart only
                    // by their message; a start event with no matching end shows that
                    // routeToAuthResult did not return normally.
                    startParams.put("message", "onSuccessPhonishAuth:start")
                    eventReporter.analyticsTracker.report(AnalyticsTrackerEvent.Diagnostic.SMS_SCREEN_CLOSE, startParams)
                    statefulReporter.report(PhonishAuthStep.successPhonishAuth)
                    domikRouter.routeToAuthResult(regTrack, domikResult)
                    val endParams = ArrayMap<String, String>()
                    endParams.put("message", "onSuccessPhonishAuth:end")
                    eventReporter.analyticsTracker.report(AnalyticsTrackerEvent.Diagnostic.SMS_SCREEN_CLOSE, endParams)
                }
        )
        registerInteraction(loginInteraction)

        // Never started from handleTrack; its authorize reaches the user only through
        // showSuggestions below. When the interaction reports that phone confirmation is required,
        // the IllegalStateException is not thrown but wrapped by domikErrors.errorOf and posted to
        // errors.
        turboAuthInteraction = SelectedUidAuthInteraction(
                domikLoginHelper,
                domikErrors,
                { regTrack, domikResult ->
                    statefulReporter.report(SuggestionStep.successNeoPhonishAuth)
                    domikRouter.routeToResult(regTrack, domikResult)
                },
                {
                    // Phone confirmation is not handled on this screen
                    errors.postValue(domikErrors.errorOf(IllegalStateException("onPhoneConfirmationRequired in turboAuth")))
                }
        )
        registerInteraction(turboAuthInteraction)

        // Also reached only as an argument of showSuggestions; unlike the other interactions, its
        // success routes with routeToDomikResult.
        registrationInteraction = RegistrationSuccessInteraction(
                domikLoginHelper,
                domikErrors
        ) { regTrack, domikResult ->
            statefulReporter.report(NeoPhonishRegStatus.successNeoPhonishReg)
            domikRouter.routeToDomikResult(regTrack, domikResult)
        }
        registerInteraction(registrationInteraction)

        suggestionInteraction = LoginSuggestionsInteraction(
                clientChooser,
                loginSuggestionsRequest,
                domikErrors,
                { regTrack, accountSuggestions ->
                    statefulReporter.report(SuggestionStep.suggestionRequested)
                    // The suggestion list receives both follow-up paths, plus a callback that
                    // posts the "no auth methods" ErrorCode to errors.
                    regRouter.showSuggestions(
                            regTrack,
                            accountSuggestions,
                            registrationInteraction,
                            turboAuthInteraction::authorize,
                            { errors.postValue(ErrorCode("no auth methods")) },
                            false
                    )
                }
        )
        registerInteraction(suggestionInteraction)
    }

    /**
     * The checks run in order and the first match wins: phonish, then names from the turbo-auth
     * parameters, then the username screen. For example, a track whose isPhonish is false but
     * whose loginProperties contain PHONISH still goes to authenticatePhonish.
     */
    override fun handleTrack(track: RegTrack) {
        val turboAuthParams = track.properties.turboAuthParams
        if (track.isPhonish || track.properties.loginProperties.contains(AccountType.PHONISH)) {
            loginInteraction.authenticatePhonish(track)
        } else if (turboAuthParams?.firstName != null && turboAuthParams?.lastName != null) {
            // The track handed to suggestions carries the turbo-auth first and last name through
            // withNames.
            suggestionInteraction.loadSuggestions(track.withNames(turboAuthParams.firstName, turboAuthParams.lastName))
        } else {
            statefulReporter.report(PhonishAuthStep.username)
            regRouter.showUsername(track, false)
        }
    }
}
