package com.yandex.passport.api.exception

/**
 * An I/O or response-parsing failure while talking to passport.
 */
public class IoErrorException(cause: Throwable) : Exception(cause)
