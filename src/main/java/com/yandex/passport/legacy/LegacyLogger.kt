package com.yandex.passport.legacy

import app.logging.Log2
import app.logging.LogLevel2

/**
 * Logger of the older Java code: each call goes to [Log2] at the level its name gives.
 */
object LegacyLogger {

    @JvmStatic
    fun log(message: String) {
        Log2.log(LogLevel2.DEBUG, null, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log2.log(LogLevel2.DEBUG, null, message)
    }

    @JvmStatic
    fun d(message: String, throwable: Throwable) {
        Log2.log(LogLevel2.DEBUG, null, message, throwable)
    }

    @JvmStatic
    fun warn(message: String) {
        Log2.log(LogLevel2.WARNING, null, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log2.log(LogLevel2.ERROR, null, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Log2.log(LogLevel2.ERROR, null, message, throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log2.log(LogLevel2.ERROR, null, throwable.message ?: throwable.toString(), throwable)
    }
}
