package com.yandex.passport.legacy.async

/** A handle on work that may be stopped. */
interface Canceller {
    val isCanceled: Boolean

    fun cancel()
}
