package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.domik.DomikAuthAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import util.flow.withLatestFrom

/**
 * Turns what the sign-in page tells the bouncer (Event) into actions: a finished sign-in goes on
 * to its client token, a url to open ends the bouncer with it, a deleted account's sign-in removes
 * the account, a phone number is kept, a SAML sign-in goes to the classic screens (Fallback) with
 * its page; the rest changes nothing.
 */
internal class ProcessEventMiddleware : FlowCombiner<BouncerAction, BouncerState> {

    override fun combine(actions: Flow<out BouncerAction>, states: Flow<out BouncerState>): Flow<BouncerAction> =
        withLatestFrom(actions.filterIsInstance<BouncerAction.Event>(), states) { action, state ->
            when (val event = action.event) {
                is BouncerEvent.FinishWithResult -> BouncerAction.ClientTokenRequired(
                    BouncerResult.Success(
                        masterAccount = event.account,
                        clientToken = null,
                        loginAction = event.loginAction,
                        additionalActionResponse = event.additionalActionResponse,
                        phoneNumber = event.phoneNumber,
                    )
                )
                is BouncerEvent.FinishWithOpenUrl -> BouncerAction.ResultAction(BouncerResult.OpenUrl(event.url, event.purpose))
                is BouncerEvent.Reset -> BouncerAction.Reset
                is BouncerEvent.DeletedAccountAuth -> BouncerAction.DeleteAccountAction(event.uid)
                is BouncerEvent.StorePhoneNumber -> BouncerAction.StorePhoneNumber(event.number)
                is BouncerEvent.SamlSsoRequest -> state.loginProperties?.let { properties ->
                    BouncerAction.NewUiState(
                        BouncerUiState.Fallback(
                            properties = properties,
                            frozenExperiments = ExperimentsState(mapOf(), false, false),
                            canGoBack = true,
                            externalAuthRequest = DomikAuthAction.SamlSso(event.authUrl.urlString),
                        )
                    )
                }
                else -> null
            }
        }.filterNotNull()
}
