package com.yandex.passport.internal.ui

import com.yandex.passport.internal.analytics.EventReporter2

/**
 * Reports a screen's [ErrorCode] as the error event, by its code: the sign-in view models pass
 * the error itself.
 */
internal fun EventReporter2.reportError(errorCode: ErrorCode) = reportError(errorCode.errorCode)
