/*
 * Routes URL, UI, finish and result events through shared flows. Each send method logs a text form
 * of the event through the reporter and then emits it. Each flow has replay = 1, so a collector
 * that subscribes late still receives the most recent event of its kind.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SlothEventHub(private val reporter: EventReporter) {

    /**
     * Nothing in this class emits to urlEvents; its producers write to it directly.
     */
    val urlEvents = MutableSharedFlow<CommonUrl>(replay = 1)
    val uiEvents = MutableSharedFlow<SlothUiAction>(replay = 1)
    val finishEvents = MutableSharedFlow<SlothAuthEvent>(replay = 1)
    val resultEvents = MutableSharedFlow<LoginResult>(replay = 1)

    /** [finishEvents] under the name the session's users read them by. */
    val commandRequests: SharedFlow<SlothAuthEvent>
        get() = finishEvents

    /** [resultEvents] under the name the session's users read them by. */
    val results: SharedFlow<LoginResult>
        get() = resultEvents

    /**
     * Every send method calls this before emitting, so an event is logged even while its emit is
     * still suspended.
     */
    fun logEvent(value: String) {
        reporter.report(SlothEvent.EventSenderEvent(value))
    }

    suspend fun sendUiEvent(value: SlothUiAction) {
        logEvent(when (value) {
            SlothUiAction.ShowDebugUi -> "ShowDebugUi"
            is SlothUiAction.Failure -> value.toString()
            is SlothUiAction.Ready -> value.toString()
            is SlothUiAction.ShowPhoneNumber -> "ShowPhoneNumber(...)"
        })
        uiEvents.emit(value)
    }

    suspend fun sendFinishEvent(value: SlothAuthEvent) {
        logEvent(value.toString())
        finishEvents.emit(value)
    }

    suspend fun sendResult(value: LoginResult) {
        logEvent(
            when (value) {
                FailedToProcessCurrentAuth -> "FailedToProcessCurrentAuth"
                is SlothErrorResult -> value.toString()
                is SlothLoginResult -> "SlothLoginResult(${value.uid}, ${value.loginAction}, ${value.additionalActionResponse})"
                is FinishWithUrlResult -> value.toString()
                is LoginSuccess -> value.toString()
                CloseEvent ->  "SlothClosedResult"
                is SlothExternalRedirectResult -> value.toString()
            }
        )
        resultEvents.emit(value)
    }

}
