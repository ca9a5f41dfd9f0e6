package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever

/**
 * Reads the accounts stored on the device, off the main thread; a failed read is a failed Result.
 */
internal class LoadAccountsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
) : ResultUseCase<Unit, List<PassportAccount>>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Unit): Result<List<PassportAccount>> =
        runCatching { accountsRetriever.retrieve().masterAccounts }
}
