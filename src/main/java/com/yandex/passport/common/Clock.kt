package com.yandex.passport.common

/**
 * Source of the current wall-clock time in milliseconds; open so that tests can fix the time.
 */
open class Clock {

    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis()

    val timestamp: Long get() = currentTimeMillis()

    /** Blocks the calling thread for [millis]; the polling tasks wait between attempts with it. */
    open fun sleep(millis: Long) = Thread.sleep(millis)
}
