/*
 * Defines a logging sink: log always takes a throwable, print takes only a message, and isEnabled
 * reports whether logging is on.
 */
package com.yandex.passport.api

public interface Logger2 {

    public val isEnabled: Boolean

    public fun log(logLevel: LogLevel, tag: String, message: String, throwable: Throwable)

    public fun print(logLevel: LogLevel, tag: String, message: String)

    /**
     * Ignores log messages.
     */
    public object NoOpLogger : Logger2 {

        // NoOpLogger still reports true, so callers that check isEnabled will build messages that
        // are then discarded.
        override val isEnabled: Boolean = true

        override fun log(logLevel: LogLevel, tag: String, message: String, throwable: Throwable) {
            // noop
        }

        override fun print(logLevel: LogLevel, tag: String, message: String) {
            // noop
        }
    }
}
