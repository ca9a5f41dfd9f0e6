/*
 * Adapts a Passport Logger2 to the app.logging LogDelegate interface. Each call converts its
 * LogLevel2 to the matching Passport LogLevel through the asSdkLogLevel extension and passes tag
 * and message through unchanged. isEnabled is read from the wrapped logger on every access, so
 * nothing is cached here.
 */
package com.yandex.passport.internal.logging

import app.logging.LogDelegate
import app.logging.LogLevel2
import com.yandex.passport.api.Logger2
import com.yandex.passport.api.LogLevel as PassportLogLevel

/**
 * Адаптирует логгер [wrapped] к интерфейсу [LogDelegate]
 */
internal class PassportLogAdapter(val wrapped: Logger2) : LogDelegate {

    override val isEnabled: Boolean
        get() = wrapped.isEnabled

    override fun log(logLevel: LogLevel2, tag: String, message: String) {
        // Calls without a throwable go to Logger2.print, while the throwable overload below goes
        // to Logger2.log.
        wrapped.print(logLevel.asSdkLogLevel, tag, message)
    }

    override fun log(logLevel: LogLevel2, tag: String, message: String, th: Throwable) {
        wrapped.log(logLevel.asSdkLogLevel, tag, message, th)
    }

    /**
     * The when has no else branch, so adding a LogLevel2 constant fails compilation until it is
     * mapped here.
     */
    val LogLevel2.asSdkLogLevel
        get() = when (this) {
            LogLevel2.VERBOSE -> PassportLogLevel.VERBOSE
            LogLevel2.DEBUG -> PassportLogLevel.DEBUG
            LogLevel2.INFO -> PassportLogLevel.INFO
            LogLevel2.WARNING -> PassportLogLevel.WARN
            LogLevel2.ERROR -> PassportLogLevel.ERROR
            LogLevel2.ASSERT -> PassportLogLevel.ASSERT
        }
}
