package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.RevokePlace
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Removes an account from the device: its master token is revoked and the system account is
 * removed. The Result fails with the account manager's error when the removal did not happen.
 */
internal class DeleteAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsUpdater: AccountsUpdater,
    private val eventReporter: EventReporter2,
    private val databaseHelper: DatabaseHelper,
) : ResultUseCase<PassportAccount, Unit>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: PassportAccount): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            accountsUpdater.removeAccount(
                params,
                object : AccountsUpdater.RemoveAccountCallback {
                    override fun onSuccess() = continuation.resume(Result.success(Unit))

                    override fun onFailure(ex: Exception) = continuation.resume(Result.failure(ex))
                },
                true,
                RevokePlace.REMOVE_ACCOUNT_API,
            )
        }
}
