package com.yandex.passport.common.domain

/**
 * The name some use cases give [RetryPolicy].
 */
typealias RetryStrategy = RetryPolicy
