package com.yandex.passport.common.account

/**
 * The name some callers give [AccountType].
 */
typealias CommonUid = AccountType
