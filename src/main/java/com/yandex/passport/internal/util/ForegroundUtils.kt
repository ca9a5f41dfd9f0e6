/*
 * Checks, through ActivityManager, whether the calling process is in the foreground right now.
 */
package com.yandex.passport.internal.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ForegroundUtils {
    /**
     * Whether this process is the one the user sees now.
     */
    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process list can be null; that case counts as not foreground.
        val processes = activityManager.runningAppProcesses ?: return false
        return processes.any {
            // Only this pid with exactly IMPORTANCE_FOREGROUND counts; a merely visible process
            // gives false.
            it.pid == Process.myPid() &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
