package com.yandex.passport.internal.util

/**
 * The random string of [RandomUtils] under the name some callers reach it by.
 */
object RandomStringUtil {
    @JvmStatic
    fun generate(): String = RandomUtils.generateRandomString()
}
