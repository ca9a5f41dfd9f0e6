package com.yandex.passport.legacy.async

/** Turns a [T] into an [R]. */
fun interface Function<R, T> {
    fun apply(value: T): R
}
