/*
 * Routes a failure into the event hub. When the native fallback is to be ignored, it ends the flow
 * with a result at once; otherwise it asks the UI to show a failure message.
 */
package com.yandex.passport.sloth.ui

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.FailedToProcessCurrentAuth
import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.data.SlothParams

class SlothFailureHandler(
    private val reporter: EventReporter,
    private val eventSender: SlothEventHub,
    private val params: SlothParams,
) {
    suspend fun onFail(ignoreBackToNativeFallback: Boolean) {
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "onFail $ignoreBackToNativeFallback")
        if (ignoreBackToNativeFallback) {
            eventSender.sendResult(FailedToProcessCurrentAuth)
        } else {
            // This branch runs only when the flag is false, so the action always carries false and
            // showMessage true.
            eventSender.sendUiEvent(
                SlothUiAction.Failure(
                    showMessage = true,
                    ignoreBackToNativeFallback = ignoreBackToNativeFallback,
                )
            )
        }
    }
}
