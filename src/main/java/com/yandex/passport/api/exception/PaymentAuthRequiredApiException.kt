package com.yandex.passport.api.exception

/**
 * The token cannot be issued before the user confirms payment authorization.
 */
public class PaymentAuthRequiredApiException : Exception()
