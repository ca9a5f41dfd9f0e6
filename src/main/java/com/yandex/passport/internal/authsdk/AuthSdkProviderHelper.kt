package com.yandex.passport.internal.authsdk

import com.yandex.passport.internal.core.accounts.AccountsRetriever

/**
 * What the Auth SDK asks of the account provider: the stored accounts.
 */
class AuthSdkProviderHelper(
    private val accountsRetriever: AccountsRetriever,
)
