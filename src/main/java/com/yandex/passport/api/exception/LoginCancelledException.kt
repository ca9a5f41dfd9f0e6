package com.yandex.passport.api.exception

/**
 * The user cancelled the sign-in.
 */
public class LoginCancelledException : Exception()
