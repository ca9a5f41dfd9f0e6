/*
 * Builds a sloth session from the given parameters and republishes its command requests and login
 * results on the view model's own flows, so observers subscribe to the view model instead of the
 * session. bind fills the component builder with data, perform-binder and dependency modules,
 * builds it, initialises the session with the caller's coroutine context, starts two forwarding
 * collectors and returns the session's controller.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.lifecycle.viewModelScope
import app.bradenix.network.createDefaultCallbacks
import app.logging.LogLevel2
import app.logging.Log2
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.sloth.LoginResult
import com.yandex.passport.sloth.Screen
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothComponentBuilder
import com.yandex.passport.sloth.SlothComponentImpl
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

internal class AuthSdkSlothViewModel : ViewModel(), CoroutineScope {
    /**
     * Uses viewModelScope's context, so anything launched on this scope is cancelled when the view
     * model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
    /**
     * Replay of one means a collector that subscribes late still gets the latest command; with
     * subscribers present, emit suspends while the single buffered value is unconsumed.
     */
    val commandRequests = MutableSharedFlow<SlothAuthEvent>(1)
    val results = MutableSharedFlow<LoginResult>(1)
    private lateinit var session: Screen

    suspend fun bind(params: SlothParams): SlothController {
        val processComp = DependencyContainer.getPassportProcessGlobalComponent()
        val builder = createDefaultCallbacks() as SlothComponentBuilder
        builder.dataModule = params
        builder.dependenciesModule = SlothPerformConfiguration(listOf(processComp.slothStandalonePerformConfiguration.primarySlothPerformBinder))
        builder.dependenciesComponent = processComp.slothDependenciesFactory.create()
        session = (builder.build() as SlothComponentImpl).session
        session.init(currentCoroutineContext())
        val sessionCommandRequests = session.events.commandRequests
        // Both forwarders are launched as children of the caller's job, not this view model's
        // scope, so they stop when the calling coroutine is cancelled.
        CoroutineScope(currentCoroutineContext()).launch {
            sessionCommandRequests.collect { command ->
                if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "New sloth commandRequest: $command")
                commandRequests.emit(command)
            }
        }
        val sessionResults = session.events.results
        CoroutineScope(currentCoroutineContext()).launch {
            sessionResults.collect { result ->
                if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "New sloth result: $result")
                results.emit(result)
            }
        }
        return session.controller
    }
}
