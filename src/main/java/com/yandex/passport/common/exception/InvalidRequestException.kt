package com.yandex.passport.common.exception

/**
 * Thrown while a backend request is built when its parameters can't make a valid request.
 */
class InvalidRequestException(message: String) : PassportException(message)
