/*
 * Fetches the master account and then saves it through the accounts saver, all on the IO
 * dispatcher, returning the saved account or the first failure as a Result.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.core.accounts.AccountsSaver

internal class FetchAndSaveMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val fetchMasterAccountUseCase: FetchMasterAccountUseCase,
    private val accountsSaver: AccountsSaver
) : ResultUseCase<FetchMasterAccountUseCase.Params, AuthAccount>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: FetchMasterAccountUseCase.Params): Result<AuthAccount> {
        // A failed fetch returns at once, so nothing is saved.
        val fetchedAccount = fetchMasterAccountUseCase.execute(params).getOrElse { return Result.failure(it) }
        return try {
            // Anything thrown while saving becomes a failed Result instead of propagating.
            Result.success(accountsSaver.saveAccount(fetchedAccount, params.analyticsFromValue.toValue()))
        } catch (@Suppress("SwallowedException") e: Throwable) {
            Result.failure(e)
        }
    }
}
