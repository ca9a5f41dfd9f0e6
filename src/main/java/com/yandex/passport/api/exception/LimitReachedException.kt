package com.yandex.passport.api.exception

/**
 * A rate limit of the operation was reached.
 */
public class LimitReachedException : Exception()
