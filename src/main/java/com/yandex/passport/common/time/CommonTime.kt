package com.yandex.passport.common.time

/**
 * An instant, in milliseconds since the epoch.
 */
data class CommonTime(val millis: Long)
