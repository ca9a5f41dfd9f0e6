/*
 * Looks up the local master account for a uid, asks the backend for that account's completion
 * status, and turns the answer into an AccountExtras level. The request uses the account's master
 * token and expiry time. The raw result is reported before it is mapped, and a successful level is
 * written into the account's stash through StashUpdater. The use case runs on the IO dispatcher.
 * findMasterAccount reads a fresh accounts snapshot on each call, and doExecute calls it three
 * times.
 */
package com.yandex.passport.internal.upgrader

import app.time.Duration
import app.usecase.UseCase
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest
import com.yandex.passport.internal.report.AccountUpgradeEvent
import com.yandex.passport.internal.report.ResultReport
import com.yandex.passport.internal.report.SourceItem
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.report.reporters.ActionReporter
import com.yandex.passport.internal.report.reporters.ReportSerializer

internal class GetUpgradeStatusUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val completeStatusRequest: CompleteStatusRequest,
    private val contextUtils: AppContextHelper,
    private val stashUpdater: StashUpdater,
    private val reporter: ActionReporter,
) : UseCase<GetUpgradeStatusUseCase.Params, Result<AccountExtras>>(
    coroutineDispatchers.io
) {

    data class Params(
        val uid: Uid,
        val source: UpgradeSource,
    )

    override suspend fun doExecute(params: Params): Result<AccountExtras> {
        val uid = params.uid
        val environment = uid.environment
        val masterAccount = findMasterAccount(uid)
        /**
         * If no account matches the uid, a MasterToken holding null is sent and the request still
         * runs.
         */
        val masterToken: MasterToken = masterAccount?.credentials ?: MasterToken(null)


        val uiLanguage = contextUtils.uiLanguage
        /**
         * An expiry time of 0 is used when no account is found.
         */
        val expiryTime: Long = findMasterAccount(uid)?.getExpiryTime() ?: 0
        val result = completeStatusRequest.execute(
            CompleteStatusRequest.Params(
                masterToken, environment, uiLanguage, Duration(expiryTime)
            )
        )

        val event = AccountUpgradeEvent.StatusEvent.ActualizeEvent
        /**
         * Reporting happens before mapping, so both failed and successful responses are logged
         * with the uid and source.
         */
        reporter.report(event, UidItem(uid), SourceItem( params.source), ResultReport(result, ReportSerializer.DEFAULT))

        /**
         * Branch order matters: a response that is both required and complete yields REQUIRED.
         * SKIPPED is reached only when completion is available, not done, and neither required nor
         * recommended.
         */
        val status = result.mapCatching {
            when {
                it.isCompletionRequired -> AccountExtras.REQUIRED
                it.isCompletionRecommended -> AccountExtras.NEEDED
                it.isComplete || !it.isCompletionAvailable -> AccountExtras.NOT_NEEDED
                else -> AccountExtras.SKIPPED
            }
        }

        /**
         * The stash is written only on success, and only if the account is still present.
         */
        status.onSuccess {
            findMasterAccount(uid)?.let { account ->
                stashUpdater.updateUpgradeStatus(account, it)
            }
        }

        return status
    }

    fun findMasterAccount(uid: Uid): PassportAccount? {
        val accounts = accountsRetriever.getAccountsSnapshot().accounts
        // uid is the only non-null criterion passed to the lookup.
        return AccountsSnapshot.findAccountEntity(accounts, null, uid, null)
    }
}
