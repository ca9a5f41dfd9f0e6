/*
 * Looks up a stored account by uid on the default dispatcher. A failure while retrieving accounts
 * is logged and returned as a failure, and a missing account becomes a UidNotFoundException
 * failure.
 */
package com.yandex.passport.internal.usecase

import app.logging.Log2
import app.logging.LogLevel2
import app.usecase.ResultUseCase
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid

internal class FindMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever
) : ResultUseCase<Uid, PassportAccount>(coroutineDispatchers.default) {

    override suspend fun doExecute(uid: Uid): Result<PassportAccount> {
        // Any exception from retrieve or the lookup is caught into the Result.
        return runCatching { accountsRetriever.retrieve().findAccountByUid(uid) }
            .onFailure {
                // The check skips building the message when logging is off.
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.ERROR, null, "Error searching master account for uid: $uid", it)
                }
            }
            .mapCatching { account ->
                account ?: throw UidNotFoundException(uid)
            }
    }
}
