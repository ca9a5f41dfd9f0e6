package com.yandex.passport.internal.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.legacy.async.Canceller
import com.yandex.passport.legacy.async.Task

/**
 * Shows the [DebugInfoUtil] text in a dialog. The text is gathered off the main thread; the
 * screen cancels [canceller] when its view goes, and then no dialog appears.
 */
class DebugUiUtil(private val debugInfoUtil: DebugInfoUtil) {

    var canceller: Canceller? = null

    fun showDebugInfo(context: Context) {
        canceller?.cancel()
        val handler = Handler(Looper.getMainLooper())
        lateinit var task: Canceller
        task = Task.executeAsync {
            val text = debugInfoUtil.collect()
            handler.post {
                if (!task.isCanceled) {
                    AlertDialog.Builder(context)
                        .setMessage(text)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
        canceller = task
    }
}
