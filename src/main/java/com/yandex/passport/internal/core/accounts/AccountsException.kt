package com.yandex.passport.internal.core.accounts

/**
 * The system account store could not be read or written.
 */
class AccountsException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
