package com.yandex.passport.internal.ui

/**
 * An error a screen shows, posted by background tasks: its code and the exception behind it.
 */
class UiError(code: String, exception: Throwable?) : ErrorCode(code, exception)
