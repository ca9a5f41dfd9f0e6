package com.yandex.passport.legacy

/**
 * The name some older Java code gives [LegacyLogger].
 */
object Logger {

    @JvmStatic
    fun log(message: String) = LegacyLogger.log(message)

    @JvmStatic
    fun error(message: String, throwable: Throwable) = LegacyLogger.error(message, throwable)
}
