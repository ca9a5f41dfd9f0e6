/*
 * Builds a sloth session from the given params and the process-wide dependencies, then starts it
 * in the caller's coroutine context. Its command requests and results, plus the global web card
 * events, are relayed into three shared flows for the UI to collect. bind must run before session
 * is read, since that field is lateinit. The relaying coroutines share the caller's context, and
 * the session is closed when the caller's job completes.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import app.logging.Log2
import app.logging.LogLevel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEvent
import com.yandex.passport.sloth.LoginResult
import com.yandex.passport.sloth.Session
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothComponentBuilder
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

internal class WebCardSlothViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent value.
     */
    val commandRequests = MutableSharedFlow<SlothAuthEvent>(replay = 1)
    val results = MutableSharedFlow<LoginResult>(replay = 1)
    val webCardEvents = MutableSharedFlow<WebCardEvent>(replay = 1)

    suspend fun bind(dataModule: SlothParams): SlothController {
        val globalComponent = DependencyContainer.getPassportProcessGlobalComponent()

        val componentBuilder = SlothComponentBuilder()
        componentBuilder.params = dataModule
        componentBuilder.performConfiguration = SlothPerformConfiguration(
            listOf(globalComponent.slothWebCardPerformConfiguration.performers)
        )
        componentBuilder.dependencies = globalComponent.slothDependenciesFactory.create()
        this.session = componentBuilder.build().session

        // The session runs in the caller's context, so cancelling the caller's job also stops it.
        session.start(kotlin.coroutines.coroutineContext)

        // Each relay is launched in the caller's context, so it lives and is cancelled together
        // with the caller's job.
        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            session.state.commandRequests.collect { commandRequest ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $commandRequest")
                }

                commandRequests.emit(commandRequest)
            }
        }

        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            session.state.results.collect { result ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New sloth result: $result")
                }

                results.emit(result)
            }
        }

        CoroutineScope(kotlin.coroutines.coroutineContext).launch {
            globalComponent.webCardEventSender.events.collect { event ->
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New web card event: $event")
                }

                webCardEvents.emit(event)
            }
        }

        // Close the session when the caller's job completes.
        kotlin.coroutines.coroutineContext[Job]?.invokeOnCompletion {
            session.lifecycle.close()
        }

        // The controller is returned only after all three relays and the close hook are in place.
        return session.controller

    }

    lateinit var session: Session
}
