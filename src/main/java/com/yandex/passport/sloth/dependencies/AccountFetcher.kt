/*
 * Suspending lookup of an account from a request and cookie string, returning failure inside
 * Result.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.BaseAccount
import com.yandex.passport.sloth.data.AccountRequest

interface AccountFetcher {
    suspend fun fetchAccount(accountRequest: AccountRequest, cookie: String): Result<BaseAccount>
}
