package com.yandex.passport.internal.network.exception

/**
 * The backend returned no user info for the account.
 */
object NoUserInfoException : NetworkException("no user info")
