package com.yandex.passport.internal.util

import android.app.Activity
import android.view.View

/**
 * Lets a long press on the content of an activity show the debug information.
 */
class DebugInfoActivityAttacher(private val debugInfoUtil: DebugInfoUtil) {
    fun attach(activity: Activity) {
        val debugUiUtil = DebugUiUtil(debugInfoUtil)
        activity.findViewById<View>(android.R.id.content)?.setOnLongClickListener {
            debugUiUtil.showDebugInfo(activity)
            true
        }
    }
}
