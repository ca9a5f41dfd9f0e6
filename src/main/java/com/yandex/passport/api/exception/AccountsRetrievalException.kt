package com.yandex.passport.api.exception

/**
 * The accounts could not be read from (or written to) the system account storage.
 */
public class AccountsRetrievalException : Exception {

    public constructor(message: String) : super(message)

    public constructor(cause: Throwable) : super(cause)
}
