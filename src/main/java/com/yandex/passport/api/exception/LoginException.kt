package com.yandex.passport.api.exception

/**
 * The sign-in failed.
 */
public class LoginException : Exception()
