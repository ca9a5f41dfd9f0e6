package com.yandex.passport.api

/**
 * The name some callers give [com.yandex.passport.internal.Environment].
 */
public typealias Environment = com.yandex.passport.internal.Environment
