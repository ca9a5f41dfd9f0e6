package com.yandex.passport.common.exception

/**
 * Thrown when the backend answers that the token a request was made with is not valid.
 */
class InvalidTokenException(message: String) : PassportException(message)
