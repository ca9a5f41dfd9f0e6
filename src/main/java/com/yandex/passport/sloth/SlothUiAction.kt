/*
 * UI actions emitted through SlothEventHub.sendUiEvent. ShowPhoneNumber carries the intent sender
 * as a Result, so a failure to get one arrives as a value, together with the callback that
 * receives the outcome.
 */
package com.yandex.passport.sloth

import android.content.Intent
import android.content.IntentSender

sealed interface SlothUiAction {

    object ShowDebugUi : SlothUiAction

    data class Ready(val success: Boolean) : SlothUiAction

    data class ShowPhoneNumber(
        val intentSender: Result<IntentSender>,
        val callback: (Int, Intent?) -> Unit
    ) : SlothUiAction

    data class Failure(val showMessage: Boolean, val ignoreBackToNativeFallback: Boolean) :
        SlothUiAction
}
