package com.yandex.passport.common.util

/**
 * The User-Agent of passport's HTTP requests: the platform's own HTTP agent string.
 */
object UserAgent {
    val USER_AGENT_HEADER_VALUE: String = System.getProperty("http.agent") ?: "Android"
}
