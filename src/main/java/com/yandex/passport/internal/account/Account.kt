package com.yandex.passport.internal.account

/**
 * A stored account of the SDK, under the short name the profile helper uses.
 */
typealias Account = PassportAccount

/**
 * The system account that this account is stored under.
 */
val PassportAccount.androidAccount: android.accounts.Account
    get() = accountRow.toAccount()
