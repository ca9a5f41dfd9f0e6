package com.yandex.passport.internal.util

/**
 * Masks the second half of [string] parameter into '*'.
 */
fun maskSecondHalf(string: String?) = string?.run {
    StringBuilder().apply {
        append(this@run.substring(0, this@run.length / 2))

        // Here length is the builder's. For example, "abcde" gives "ab***", and null stays null.
        val numOfSymbolsLeft = this@run.length - length
        repeat(numOfSymbolsLeft) {
            append('*')
        }
    }.toString()
}
