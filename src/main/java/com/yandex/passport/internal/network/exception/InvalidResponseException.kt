package com.yandex.passport.internal.network.exception

/**
 * The backend's answer could not be read as the expected response.
 */
class InvalidResponseException(message: String) : NetworkException(message)
