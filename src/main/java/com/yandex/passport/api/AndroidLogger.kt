/*
 * Routes Logger2 calls to android.util.Log, with isEnabled fixed to true.
 */
package com.yandex.passport.api

import android.util.Log

public object AndroidLogger : Logger2 {

    override val isEnabled: Boolean = true

    override fun log(logLevel: LogLevel, tag: String, message: String, th: Throwable) {
        // Only INFO, ERROR and ASSERT reach Log with the throwable; VERBOSE, DEBUG and WARN are
        // silently dropped.
        when (logLevel) {
            LogLevel.VERBOSE -> {}
            LogLevel.DEBUG -> {}
            LogLevel.INFO -> Log.i(tag, message, th)
            LogLevel.WARN -> {}
            LogLevel.ERROR -> Log.e(tag, message, th)
            LogLevel.ASSERT -> Log.wtf(tag, message, th)
        }
    }

    override fun print(logLevel: LogLevel, tag: String, message: String) {
        // Unlike log, print passes every level through, using the level's priority as the Log
        // priority.
        Log.println(logLevel.priority, tag, message)
    }
}
