package com.yandex.passport.internal.account

/**
 * The stored account that the sign-in flows hand on: the same thing as [PassportAccount].
 */
typealias MasterAccount = PassportAccount
