/*
 * Derives an account's URL, its host, and a URL for a given path, all as plain strings.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.AccountData

interface AccountUrlProvider {
    fun getAccountUrl(account: AccountData): String

    fun getAccountUrlForPath(account: AccountData, path: String): String

    fun getAccountHost(account: AccountData): String
}
