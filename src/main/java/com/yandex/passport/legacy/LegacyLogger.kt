package com.yandex.passport.legacy

import app.logging.Log2
import app.logging.LogLevel2
import app.logging.LogSink
import com.yandex.passport.api.LogLevel
import com.yandex.passport.api.Logger2

/**
 * Logger of the older Java code: each call goes to [Log2] at the level its name gives.
 */
object LegacyLogger : LogSink {

    /**
     * As the sink of [app.logging.Assertions]: a failed assertion is logged as an error while
     * [Log2] is enabled.
     */
    override fun log(message: String?, e: Throwable?) {
        if (e == null) {
            Log2.log(LogLevel2.ERROR, null, message.toString())
        } else {
            Log2.log(LogLevel2.ERROR, null, message.toString(), e)
        }
    }

    override val isEnabled: Boolean
        get() = Log2.isEnabled()

    /**
     * The application's logger that [println] writes to; none set, nothing is written.
     */
    @JvmStatic
    @Volatile
    var logger: Logger2? = null

    /**
     * Writes [message] straight to [logger] at the android.util.Log [priority], with [throwable]
     * when there is one.
     */
    @JvmStatic
    fun println(priority: Int, message: String, throwable: Throwable?) {
        val sink = logger ?: return
        val level = LogLevel.values().firstOrNull { it.priority == priority } ?: LogLevel.DEBUG
        if (throwable == null) {
            sink.print(level, TAG, message)
        } else {
            sink.log(level, TAG, message, throwable)
        }
    }

    private const val TAG = "Passport"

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
