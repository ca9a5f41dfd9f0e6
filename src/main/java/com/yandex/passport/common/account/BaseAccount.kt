package com.yandex.passport.common.account

/**
 * An account as common code sees it; the passport accounts implement it.
 */
interface BaseAccount {
    val uid: AccountType
}
