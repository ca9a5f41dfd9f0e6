package com.yandex.passport.internal.ui.webview.webcases

import app.logging.Assertions

/** Reports a failed assertion through the Assertions logger (the web cases' Assertions.fail). */
internal fun Assertions.fail(message: String?, throwable: Throwable?) {
    logger.log(message ?: "", throwable)
}
