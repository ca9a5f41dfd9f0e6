/*
 * Makes a list of passport accounts iterable directly, in list order.
 */
package com.yandex.passport.internal.account

internal class AccountList constructor(val accounts: List<PassportAccount>) : Iterable<PassportAccount> {

    override fun iterator(): Iterator<PassportAccount> {
        return accounts.iterator()
    }

}
