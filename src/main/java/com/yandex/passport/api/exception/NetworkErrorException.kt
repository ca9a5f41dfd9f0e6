package com.yandex.passport.api.exception

/**
 * The backend answered with an error; the message holds the backend's error text.
 */
public class NetworkErrorException(message: String?) : Exception(message)
