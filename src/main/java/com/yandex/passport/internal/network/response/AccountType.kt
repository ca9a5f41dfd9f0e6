package com.yandex.passport.internal.network.response

/**
 * The account type the backend reports for a login at the start of authorization. A track holds
 * null for any other type.
 */
enum class AccountType {
    LITE,
}

/**
 * The name the use cases read [AccountType] under.
 */
typealias ResponseAccountType = AccountType
