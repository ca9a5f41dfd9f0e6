package com.yandex.passport.legacy

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Gets the outcome of showing the keyboard for [view]. Once the keyboard has come up, the message
 * under the field ([textView]; the field itself when there is none) is brought on screen, so the
 * keyboard does not cover it.
 */
class FocusResultReceiver(
    handler: Handler,
    private val textView: TextView?,
    private val view: View,
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode != InputMethodManager.RESULT_SHOWN) return
        val target: View = textView ?: view
        target.post {
            target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), false)
        }
    }
}
