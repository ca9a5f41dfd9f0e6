package com.yandex.passport.api

/**
 * The name some callers give [AccountType].
 */
public typealias PassportAccountType = AccountType
