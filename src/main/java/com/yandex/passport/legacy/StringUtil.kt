package com.yandex.passport.legacy

import java.util.regex.Pattern

object StringUtil {

    /**
     * The whitespace around an entered login, stripped before it is checked.
     */
    @JvmField
    val STRIP_PATTERN: Pattern = Whitespace.WHITESPACE_TRIM
}
