package com.yandex.passport.internal.util

import android.view.View

/**
 * Shows the debug information when the view it is set on is clicked.
 */
class DebugInfoClickListener(private val debugUiUtil: DebugUiUtil) : View.OnClickListener {
    override fun onClick(view: View) {
        debugUiUtil.showDebugInfo(view.context)
    }
}
