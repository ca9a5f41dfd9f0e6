/*
 * Calls the callback when the keyboard reports the Done action and marks the event as handled. Any
 * other action returns false, so default handling still runs.
 */
package com.yandex.passport.internal.ui.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeDoneListener(val listener: () -> Unit): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            listener()
            return true
        }
        return false
    }
}
