package com.yandex.passport.legacy.async

/** Takes the value a task delivers. */
fun interface Consumer<in T> {
    fun accept(value: T)
}
