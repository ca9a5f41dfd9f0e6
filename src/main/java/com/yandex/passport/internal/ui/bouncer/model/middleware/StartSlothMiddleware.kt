/*
 * Turns each StartSloth action into a running Sloth session plus one state update, and drops every
 * other action from the output flow. For each such action it builds a session from the action's
 * params, starts it in the collecting coroutine's context, and launches two collectors there. One
 * collector forwards the session's command requests and the other forwards its results to the
 * bouncer event reporter as BouncerEvent values. A phone number saved from a command request is
 * kept on the reporter's additionalInfoSaver and is read back when a login result is reported.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.logging.Assertions
import app.logging.LogLevel2
import app.logging.Log2
import app.mvi.store.FlowOperator
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.features.SlothFeature
import com.yandex.passport.internal.sloth.toBouncerMode
import com.yandex.passport.internal.sloth.toUid
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies
import com.yandex.passport.sloth.CloseEvent
import com.yandex.passport.sloth.DaggerSlothComponent
import com.yandex.passport.sloth.SlothActivityEvent
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.FailedToProcessCurrentAuth
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.SlothEmptyResult
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalRedirectResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.SlothResetResult
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothScreen
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class StartSlothMiddleware(
    private val feature: SlothFeature,
    private val slothSessionFactory: SlothDependencies,
    private val bouncerEvents: BouncerEventReporter
) : FlowOperator<BouncerAction> {

    /**
     * map suspends until actuallyStartSloth returns, so StartSloth actions are handled one at a
     * time and each yields exactly one UpdateState, in input order.
     */
    override fun transform(actions: Flow<BouncerAction>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.StartSloth>()
            .map { action ->
                if (action.params.screen is SlothParams2.LoginParams &&
                    !feature.isEnabled() &&
                    Assertions.isEnabled
                ) {
                    Assertions.logger.log("Trying to start Sloth login with disabled feature", null)
                }

                actuallyStartSloth(action.params)
            }

    /**
     * Each call builds a new session with its own pair of collectors; the returned state is what
     * exposes the session to the UI.
     */
    private suspend fun actuallyStartSloth(params: SlothParams): BouncerAction {
        // Build a Sloth component for these params and take its session
        val session = DaggerSlothComponent.builder()
            .params(params)
            .performConfiguration(SlothPerformConfiguration(slothSessionFactory.performBindings.binder))
            .dependencies(slothSessionFactory.dependenciesFactory.create())
            .build()
            .session

        // The session runs in the same context as the collecting flow, so it shares that context's
        // job.
        session.start(currentCoroutineContext())

        // With a Job in the current context, this launch becomes a child of that job, so the
        // collection lasts until that job is cancelled and does not block the return below.
        CoroutineScope(currentCoroutineContext()).launch {
            session.eventSender.commandRequests.collect {
                handleActivityEvents(it)
            }
        }

        // A separate coroutine is needed because collecting results would otherwise wait behind
        // the endless command-request collection above.
        CoroutineScope(currentCoroutineContext()).launch {
            session.eventSender.results.collect {
                handleSlothResults(it)
            }
        }

        // Passing session.interactor lets the Sloth UI state send input to the session that was
        // just started.
        return BouncerAction.UpdateState(
            BouncerUiState.Sloth(
                params = params,
                interactor = session.interactor,
            )
        )
    }

    private suspend fun handleActivityEvents(event: SlothActivityEvent) {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $event")
        }

        when (event) {
            is SlothAuthEvent.Instance,
            is SlothAuthEvent.Relogin -> {
                bouncerEvents.events.emit(BouncerEvent.Ready)
            }
            is SlothAuthEvent.SocialAuth -> {
                bouncerEvents.events.emit(BouncerEvent.SocialRequest(event.socialConfigRaw))
            }
            is SlothAuthEvent.SamlSsoAuth -> {
                bouncerEvents.events.emit(BouncerEvent.SamlSsoRequest(CommonUrl(event.authUrl)))
            }
            is SlothAuthEvent.StorePhoneNumber -> {
                // Nothing is emitted here; the number is only stored so that a later
                // SlothLoginResult can include it as phoneNumber.
                bouncerEvents.additionalInfoSaver.phoneNumber = event.number
            }
            is SlothAuthEvent.DeleteAccountAuth -> {
                bouncerEvents.events.emit(BouncerEvent.DeletedAccountAuth(event.uid.toUid()))
            }
        }
    }

    private suspend fun handleSlothResults(result: SlothResult) {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "New sloth result: $result")
        }

        when (result) {
            // CloseEvent is an object, so it is matched by equality rather than with is.
            CloseEvent -> {
                bouncerEvents.events.emit(BouncerEvent.Idle)
            }
            is SlothLoginResult -> {
                // The cast throws ClassCastException if the result's account is not a
                // PassportAccount.
                bouncerEvents.events.emit(
                    BouncerEvent.FinishWithResult(
                        account = result.account as PassportAccount,
                        uid = result.uid.toUid(),
                        loginAction = result.loginAction.toBouncerMode(),
                        additionalActionResponse = result.additionalActionResponse,
                        phoneNumber = bouncerEvents.additionalInfoSaver.phoneNumber
                    )
                )
            }
            // Reset, failure to process the current auth, empty results and external redirects are
            // all reported the same way, as BouncerEvent.Reset.
            SlothResetResult,
            FailedToProcessCurrentAuth,
            is SlothEmptyResult,
            is SlothExternalRedirectResult -> {
                bouncerEvents.events.emit(BouncerEvent.Reset)
            }
            is SlothErrorResult -> {
                bouncerEvents.events.emit(BouncerEvent.ReportToHostErrors(result.errors))
            }
            is SlothOpenUrlResult -> {
                bouncerEvents.events.emit(
                    BouncerEvent.FinishWithOpenUrl(result.url, result.purpose)
                )
            }
        }
    }
}
