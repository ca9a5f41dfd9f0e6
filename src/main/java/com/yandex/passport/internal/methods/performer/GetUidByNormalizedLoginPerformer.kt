package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.AccountsRetriever

/** [GetAccountPerformer] under the name the DI graph builds it by. */
internal class GetUidByNormalizedLoginPerformer(
    accountsRetriever: AccountsRetriever,
) : GetAccountPerformer(accountsRetriever)
