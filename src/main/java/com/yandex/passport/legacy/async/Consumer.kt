package com.yandex.passport.legacy.async

/** Takes the value a task delivers. */
fun interface Consumer<T> {
    fun accept(value: T)
}
