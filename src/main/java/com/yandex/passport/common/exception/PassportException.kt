package com.yandex.passport.common.exception

/**
 * Base of the checked failures of passport internals (backend, token and network errors).
 */
open class PassportException(message: String) : Exception(message)
