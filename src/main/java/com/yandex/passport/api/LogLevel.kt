package com.yandex.passport.api

import android.util.Log

/**
 * Log levels, with the android.util.Log [priority] of each.
 */
public enum class LogLevel(public val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
}
