package com.yandex.passport.internal.network.exception

/**
 * The backend answered with a failure status for the request.
 */
class FailedResponseException(message: String) : NetworkException(message)
