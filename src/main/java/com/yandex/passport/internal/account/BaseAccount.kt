package com.yandex.passport.internal.account

/**
 * What every stored account is, under the package the SDK's own callers import it from.
 */
typealias BaseAccount = com.yandex.passport.common.account.BaseAccount
