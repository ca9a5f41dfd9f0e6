/*
 * Starts a user menu sloth session and relays its output into three shared flows that the
 * ViewModel exposes. bind assembles the sloth component from the process-global component and the
 * given params. It launches collectors that forward user menu events, command requests and
 * results, starts the component, and returns its UI controller. All collectors run in the caller's
 * coroutine context, and the component is closed when that context's Job completes.
 */
package com.yandex.passport.internal.ui.sloth.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bradenix.network.createDefaultCallbacks
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.sloth.performers.usermenu.FinishEvent
import com.yandex.passport.sloth.LoginResult
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class UserMenuViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and with
     * collectors present emit suspends until they take it.
     */
    val userMenuEvents: MutableSharedFlow<FinishEvent> = MutableSharedFlow()
    /**
     * replay = 1 on this flow and the next lets a late collector still get the latest result or
     * command request.
     */
    val slothResults: MutableSharedFlow<LoginResult> = MutableSharedFlow(replay = 1)
    val commandRequests: MutableSharedFlow<SlothAuthEvent> = MutableSharedFlow(replay = 1)

	suspend fun bind(params: SlothParams): SlothController {
        val passportGlobal: PassportProcessGlobalComponent = DependencyContainer.getPassportProcessGlobalComponent()
        val slothComponent = createDefaultCallbacks()
            .dataModule(params)
            .dependenciesModule(
                SlothPerformConfiguration(
                    listOf(passportGlobal.slothUserMenuPerformConfiguration.binders)
                )
            )
            .dependenciesComponent(passportGlobal.slothDependenciesFactory.create())
            .build()
            .sloth

		val events = passportGlobal.userMenuEventSender.events
		// This collector and the two below are launched in the caller's context rather than
		// viewModelScope, so they stop when the caller's Job is cancelled.
		CoroutineScope(currentCoroutineContext()).launch {
			events.collect { event ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New user menu event: $event")
                }
                userMenuEvents.emit(event)
			}
        }

        slothComponent.start(currentCoroutineContext())

		val slothController = slothComponent.controller
		CoroutineScope(currentCoroutineContext()).launch {
			slothController.commandRequests.collect { commandRequest ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $commandRequest")
                }
				commandRequests.emit(commandRequest)
			}
        }

		CoroutineScope(currentCoroutineContext()).launch {
			slothController.results.collect { result ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New sloth result: $result")
                }
                slothResults.emit(result)
            }
        }
        // Closing when the caller's Job completes ties the component's lifetime to bind's caller;
        // if the context has no Job, the component is not closed here.
        currentCoroutineContext()[Job]?.invokeOnCompletion {
			slothComponent.closeable.close()
		}
		// Callers get uiController, not the controller whose flows are relayed above.
		return slothComponent.uiController
    }

}
