package com.yandex.passport.api

/**
 * The name some callers give [AccountExtras], an account's upgrade status.
 */
public typealias UpgradeStatus = AccountExtras
