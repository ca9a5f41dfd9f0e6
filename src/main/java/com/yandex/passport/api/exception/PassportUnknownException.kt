package com.yandex.passport.api.exception

/**
 * A passport failure of no more specific kind.
 */
public class PassportUnknownException : Exception()
