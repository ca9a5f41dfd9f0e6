/*
 * Finds the account for a uid, asks the backend for its completion status and returns the
 * completion URL. Every failure is caught by runCatching and returned as a failed Result instead
 * of being thrown.
 */
package com.yandex.passport.internal.upgrader

import app.time.Duration
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The address of the page where the account [Uid] completes its upgrade, as the backend's
 * completion status gives it.
 */
internal open class GetUpgradeUrlUseCase(
    private val accountsRetriever: AccountsRetriever,
    private val completeStatusRequest: CompleteStatusRequest,
    private val contextUtils: AppContextHelper,
) {
    /**
     * Fixed to IO, but doExecute does not switch to it itself.
     */
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun doExecute(uid: Uid): Result<CommonUrl> = runCatching {
        // A uid missing from the snapshot fails the Result with UidNotFoundException.
        val account = AccountsSnapshot.findAccountEntity(accountsRetriever.retrieve().accounts, null, uid, null)
            ?: throw UidNotFoundException(uid.toString())
        // A failed request is rethrown by getOrThrow and becomes the failure of the returned
        // Result.
        val status = completeStatusRequest.execute(
            CompleteStatusRequest.Params(account.credentials, uid.environment, contextUtils.uiLanguage, Duration(0L))
        ).getOrThrow()
        // A status that carries no completion URL fails with IllegalStateException naming the uid.
        CommonUrl(status.completionUrl ?: throw IllegalStateException("no completion url for $uid"))
    }
}
