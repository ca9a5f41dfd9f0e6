package common.ext.app.util.time

/**
 * A time already in milliseconds, as the diary's DAO takes it.
 */
val Long.millis: Long
    get() = this
