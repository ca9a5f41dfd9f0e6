/*
 * Builds a standalone sloth session and republishes its command requests and login results through
 * this view model. Call bind first. It assembles a component from the global dependency container
 * and the given params, connects the session in the caller's coroutine context, and starts two
 * collectors that copy each event-bus item into the matching shared flow. It then returns the
 * session's UI controller, and observers read both flows here.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.sloth.LoginResult
import com.yandex.passport.sloth.Screen
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothComponentImpl
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class StandaloneSlothViewModel : ViewModel(), CoroutineScope {

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the most
     * recent event, and the same holds for results.
     */
    val commandRequests = MutableSharedFlow<SlothAuthEvent>(replay = 1)
    val results = MutableSharedFlow<LoginResult>(replay = 1)

    suspend fun bind(arguments: SlothParams): SlothController {
        val component = DependencyContainer.component()

        session = SlothComponentImpl
            .builder()
            .dataModule(arguments)
            .dependenciesModule(SlothPerformConfiguration(listOf(component.slothStandalonePerformConfiguration.performBinding)))
            .dependenciesComponent(component.slothDependenciesFactory.build())
            .build()
            .getController()

        // Captured so the session and both forwarding coroutines run under the caller's Job rather
        // than viewModelScope.
        val localContext = currentCoroutineContext()

        session.connect(localContext)

        // Forward the session's events to this view model's flows, in the caller's context.
        val sessionCommandRequests = session.eventBus.commandRequests
        CoroutineScope(localContext).launch {
            sessionCommandRequests.collect {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $it")
                }
                commandRequests.emit(it)
            }
        }
        val sessionResults = session.eventBus.results
        CoroutineScope(localContext).launch {
            sessionResults.collect {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "New sloth result: $it")
                }
                results.emit(it)
            }
        }
        // Taken from the session assigned above, so each bind call returns the controller of a
        // freshly built session.
        return session.uiController
    }

    /**
     * Assigned only inside bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: Screen

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
