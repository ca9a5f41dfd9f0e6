package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.AccountData

/**
 * A request to fetch the account signed in on the web: the environment, the url reached and the
 * session cookie found for it.
 */
data class AccountRequest(
    val accountData: AccountData,
    val url: String,
    val cookie: String,
)
