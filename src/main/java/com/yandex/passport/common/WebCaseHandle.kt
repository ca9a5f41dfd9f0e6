package com.yandex.passport.common

/**
 * A handle on something held open (a scope, a lock, a listener); [close] releases it.
 */
fun interface WebCaseHandle {
    fun close()
}
