package com.yandex.passport.api.exception

/**
 * The authorization has not been confirmed yet; ask again later.
 */
public class AuthorizationPendingException : Exception()
