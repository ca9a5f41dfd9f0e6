package com.yandex.passport.internal.network.exception

/**
 * The backend knows no account for the given credentials.
 */
class AccountNotFoundNetworkException : Exception("account.not_found")
