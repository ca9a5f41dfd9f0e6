/*
 * Backs the account-suggestion screen: it mirrors the loading and error state of the shared
 * IdentifierViewModel and owns two interactions. Signing into a suggested uid reports success and
 * ends in domikRouter. When the phone must be confirmed first, an SMS is requested and regRouter
 * shows the SMS-code screen, and a confirmed phone retries the same uid sign-in. Finished
 * registrations are reported and end in domikRouter.finishRegistration.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.NeoPhonishRegStatus
import com.yandex.passport.internal.analytics.SuggestionEvent
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.interaction.RegistrationSuccessInteraction
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AccountSuggestionsViewModel(
    val domikRouter: DomikRouter,
    @JvmField
    val statefulReporter: DomikStatefulReporter,
    domikLoginHelper: DomikLoginHelper,
    val regRouter: RegRouter,
    val identifierViewModel: IdentifierViewModel,
    val requestSmsUseCase: RequestSmsUseCase<RegTrack>
) : BaseDomikViewModel() {

    /**
     * Assigned in init; SuggestionsPhoneAction calls it from outside, and the SMS flow calls it
     * again once the phone is confirmed.
     */
    val loginInteraction: SelectedUidAuthInteraction

    /** What a registration started from this screen carries on: nothing of its own. */
    val transferData: Any? = null
    val registrationInteraction: RegistrationSuccessInteraction

    init {
        // observeForever takes no lifecycle owner, so these observers pass every loading and error
        // value the IdentifierViewModel emits on to this model.
        identifierViewModel.isLoading.observeForever { setLoading(it) }
        identifierViewModel.errorCodeEvent.observeForever { showError(it) }

        loginInteraction = SelectedUidAuthInteraction(
            domikLoginHelper = domikLoginHelper,
            errors = errors,
            onSuccessAuth = { regTrack, actualResult ->
                statefulReporter.reportEvent(SuggestionEvent.successNeoPhonishAuth)
                domikRouter.finishNeoPhonishAuth(regTrack, actualResult)
            },
            onPhoneConfirmationRequired = { regTrack ->
                viewModelScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher in viewModelScope, so clearing this model cancels
                    // the request. onPhoneConfirmed can name loginInteraction inside that field's
                    // own initializer because the lambda runs only after init has assigned it. It
                    // needs selectedUid to be set, since !! throws on null.
                    val params = RequestSmsUseCase.Params(
                        track = regTrack,
                        country = null,
                        onSmsRequested = { newRegTrack, actualResult ->
                            statefulReporter.reportEvent(SuggestionEvent.smsSent)
                            regRouter.showSmsCode(newRegTrack, actualResult)
                        },
                        onPhoneConfirmed = { newRegTrack ->
                            loginInteraction.authenticateSelectedUid(newRegTrack, newRegTrack.selectedUid!!)
                        },
                        onError = { error -> showError(error) },
                        onProgress = { isProgress -> setLoading(isProgress) }
                    )
                    // Results come back only through the callbacks: the smsSent report and
                    // SMS-code screen, a retried uid sign-in, or error and progress state on this
                    // model.
                    requestSmsUseCase.execute(params)
                }
            }
        )
        registerInteraction(loginInteraction)

        registrationInteraction = RegistrationSuccessInteraction(domikLoginHelper, errors) { regTrack, result ->
            statefulReporter.reportEvent(NeoPhonishRegStatus.successNeoPhonishReg)
            domikRouter.finishRegistration(regTrack, result)
        }
        registerInteraction(registrationInteraction)
    }
}
