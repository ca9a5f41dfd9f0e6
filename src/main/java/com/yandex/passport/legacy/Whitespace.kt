package com.yandex.passport.legacy

import java.util.regex.Pattern

object Whitespace {

    /**
     * The whitespace before and after a text: replacing its matches with "" trims the text.
     */
    @JvmField
    val WHITESPACE_TRIM: Pattern = Pattern.compile("^\\s+|\\s+$")
}
