package com.yandex.passport.common.account

/**
 * An account identifier as common code sees it: the uid's value within its environment.
 */
interface AccountType {
    val accountEnvironment: AccountData
    val value: Long

    /** [accountEnvironment] under the name some callers read. */
    val commonEnvironment: AccountData
        get() = accountEnvironment
}
