package com.yandex.passport.common.domain

/**
 * The name [CacheableUseCase] gives [RetryPolicy]: how the wait between the attempts of a value
 * not cached yet grows.
 */
typealias CachePolicy = RetryPolicy
