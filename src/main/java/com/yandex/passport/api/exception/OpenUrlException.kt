package com.yandex.passport.api.exception

/**
 * The operation ended with a url to open instead of a result.
 */
public class OpenUrlException(message: String) : Exception(message)
