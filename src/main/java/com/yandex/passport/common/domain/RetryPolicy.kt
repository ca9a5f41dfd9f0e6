package com.yandex.passport.common.domain

/**
 * How the delay between retries grows: CONSTANT keeps it, EXPONENTIAL doubles it each time.
 */
enum class RetryPolicy {
    CONSTANT,
    EXPONENTIAL,
}
