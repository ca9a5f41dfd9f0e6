package com.yandex.passport.common.exception

/**
 * A sign-in the backend refused.
 */
open class AuthException(message: String) : PassportException(message)
