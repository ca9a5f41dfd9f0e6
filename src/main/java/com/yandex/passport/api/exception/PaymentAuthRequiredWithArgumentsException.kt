package com.yandex.passport.api.exception

import com.yandex.passport.internal.network.response.PaymentAuthArguments

/**
 * The token cannot be issued before the user confirms payment authorization; [arguments] tell
 * where and how to confirm it.
 */
public class PaymentAuthRequiredWithArgumentsException(public val arguments: PaymentAuthArguments) : Exception()
