package com.yandex.passport.api.exception

/**
 * Automatic sign-in could not be done.
 */
public class AutoLoginException(message: String) : Exception(message)
