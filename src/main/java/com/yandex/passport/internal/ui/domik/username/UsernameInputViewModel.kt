/*
 * Wires the username screen's account flows to routing and analytics. Four interactions share the
 * base model's errors and are registered with it: login suggestions, phonish auth, auth of a
 * chosen uid, and registration. The suggestions screen gets the registration interaction and the
 * uid-auth method as callbacks, so the user's pick comes back into this model. When uid auth needs
 * a phone check, an SMS request is launched and its confirmation loops back into uid auth.
 */
package com.yandex.passport.internal.ui.domik.username

import com.yandex.passport.internal.ui.domik.authorize
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.NeoPhonishRegStatus
import com.yandex.passport.internal.analytics.SuggestionStep
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.LoginSuggestionsInteraction
import com.yandex.passport.internal.interaction.PhonishAuthInteraction
import com.yandex.passport.internal.interaction.RegistrationSuccessInteraction
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * domikLoginHelper, clientChooser, loginSuggestionsRequest and domikRouter are plain parameters,
 * captured only by the interactions built below.
 */
internal class UsernameInputViewModel(
    domikLoginHelper: DomikLoginHelper,
    clientChooser: ApiEnvironmentRegistry,
    loginSuggestionsRequest: LoginSuggestionsRequest,
    domikRouter: DomikRouter,
    val regRouter: RegRouter,
    val statefulReporter: DomikStatefulReporter,
    val requestSmsUseCase: RequestSmsUseCase<RegTrack>
) : BaseDomikViewModel() {

    val loginInteraction = PhonishAuthInteraction(domikLoginHelper, errors) { regTrack, domikResult ->
        statefulReporter.reportEvent(SuggestionStep.successPhonishAuth)
        domikRouter.finishPhonishAuth(regTrack, domikResult)
    }.also(::registerInteraction)

    /**
     * The second lambda runs when the chosen account needs its phone confirmed; it refers back to
     * authorizeInteraction, which is assigned by the time the callback fires.
     */
    val authorizeInteraction: SelectedUidAuthInteraction = SelectedUidAuthInteraction(
        domikLoginHelper,
        errors,
        { track, result ->
            statefulReporter.reportEvent(SuggestionStep.successNeoPhonishAuth)
            domikRouter.finishNeoPhonishAuth(track, result)
        },
        { track ->
            viewModelScope.launch(Dispatchers.IO) {
                // onPhoneConfirmed feeds the track back into authorizeInteraction, so a confirmed
                // phone ends on the neo-phonish success path; its !! throws if the track has no
                // phone number.
                val params = RequestSmsUseCase.Params(
                    track,
                    null,
                    onSmsRequested = { regTrack, result ->
                        statefulReporter.reportEvent(SuggestionStep.smsSent)
                        regRouter.showSmsSent(regTrack, result)
                    },
                    onPhoneConfirmed = { regTrack ->
                        authorizeInteraction.authorize(regTrack, regTrack.phoneNumber!!)
                    },
                    onError = { showError(it) },
                    onProgress = { loading -> showProgress(loading) }
                )

                // The launch starts on the IO dispatcher, but the use case runs on the dispatcher
                // it declares.
                withContext(requestSmsUseCase.dispatcher) {
                    requestSmsUseCase.execute(params)
                }
            }
        }
    ).also(::registerInteraction)

    /**
     * Declared before suggestionsInteraction because that initializer passes this value directly;
     * properties initialize in order, so moving it below would pass null.
     */
    val registerInteraction = RegistrationSuccessInteraction(domikLoginHelper, errors) { regTrack, domikResult ->
        statefulReporter.reportEvent(NeoPhonishRegStatus.successNeoPhonishReg)
        domikRouter.finishRegistration(regTrack, domikResult)
    }.also(::registerInteraction)

    @JvmField
    val suggestionsInteraction: LoginSuggestionsInteraction = LoginSuggestionsInteraction(
        clientChooser,
        loginSuggestionsRequest,
        errors,
        { regTrack, accountSuggestions ->
            statefulReporter.reportEvent(SuggestionStep.suggestionRequested)
            // The user's choice leads to registration or to authorizeInteraction.authorize; the
            // fourth callback posts a "no auth methods" error code instead of navigating.
            regRouter.showSuggestions(
                regTrack,
                accountSuggestions,
                registerInteraction,
                authorizeInteraction::authorize,
                { errorCodeEvent.postValue(ErrorCode("no auth methods")) },
                true
            )
        }
    ).also(::registerInteraction)
}
