/*
 * Answers the account-upgrade-status request for one uid, choosing by fetch mode between the
 * extras already stored with the account and a fresh status from the upgrade-status use case.
 * Every call is reported with its uid, mode and outcome. Relevance checks also send a separate
 * relevant or not-relevant event. The result is returned unchanged, whether it succeeded or
 * failed.
 */
package com.yandex.passport.internal.methods.performer

import app.logging.Log2
import app.logging.LogLevel2
import app.bradenix.network.runSuspendCatching
import app.bradenix.network.sendReport
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccount
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.report.AccountUpgradeEvent
import com.yandex.passport.internal.report.ResultReport
import com.yandex.passport.internal.report.TypeItem
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.report.reporters.ActionReporter
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase
import com.yandex.passport.internal.upgrader.StatusFetchMode
import com.yandex.passport.internal.upgrader.UpgradeSource
import kotlinx.coroutines.withContext

internal class GetAccountUpgradeStatusPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val getUpgradeStatusUseCase: GetUpgradeStatusUseCase,
    private val reporter: ActionReporter,
) : MethodPerformer<RpcMethod.GetAccountUpgradeStatus> {

    override fun perform(method: RpcMethod.GetAccountUpgradeStatus): Result<AccountExtras> {
        val uid = method.uidArgument.value
        val mode = method.params.mode
        val result = when (mode) {
            // Reads the stored account rows directly with no network call; a uid with no stored
            // account yields NOT_NEEDED rather than a failure.
            StatusFetchMode.CACHED -> {
                if (Log2.isEnabled()) {
                    Log2.log(LogLevel2.DEBUG, null, "getCached for Uid=${uid}")
                }
                val accountsSnapshot = accountsRetriever.retrieve()
                val accountRow = findAccount(accountsSnapshot.accountRows, null, uid, null)
                Result.success(accountRow?.extras ?: AccountExtras.NOT_NEEDED)
            }
            // ACTUAL and RELEVANCE_CHECK both fetch a fresh status and differ only in the
            // UpgradeSource tag handed to the use case.
            StatusFetchMode.ACTUAL -> getActual(uid, UpgradeSource.REQUEST)
            StatusFetchMode.RELEVANCE_CHECK -> getActual(uid, UpgradeSource.RELEVANCE)
        }

        // Sent for every mode, before any relevance event, with a successful status rendered
        // through its toString.
        reporter.report(
            AccountUpgradeEvent.StatusEvent.RequestEvent,
            UidItem(uid),
            TypeItem(mode),
            ResultReport(result) { status -> status.toString() },
        )

        if (mode == StatusFetchMode.RELEVANCE_CHECK) {
            // A failed result is never relevant; of the statuses, ordinals 1 and 3 are.
            val isRelevant = result.getOrNull()?.let { status ->
                when (status.ordinal) {
                    0 -> false
                    1 -> true
                    2 -> false
                    3 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
            } ?: false
            // Follows the request report; a failed fetch gives null from getOrNull, so it falls to
            // false and sends NotRelevantEvent.
            reporter.eventReporter.sendReport(
                if (isRelevant) AccountUpgradeEvent.RelevanceCheckEvent.RelevantEvent else AccountUpgradeEvent.RelevanceCheckEvent.NotRelevantEvent,
                UidItem(uid),
            )
        }

        return result
    }

    /**
     * runSuspendCatching lets this non-suspend method run the suspending fetch on the use case's
     * own dispatcher. A failed Result from doExecute is rethrown by getOrThrow and caught by
     * runCatching, so the caller gets a failed Result instead of an exception.
     */
    private fun getActual(uid: Uid, upgradeSource: UpgradeSource): Result<AccountExtras> = runSuspendCatching {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "getActual for Uid=${uid}")
        }
        val params = GetUpgradeStatusUseCase.Params(uid, upgradeSource)
        val newExtras = withContext(getUpgradeStatusUseCase.dispatcher) {
            runCatching { getUpgradeStatusUseCase.doExecute(params).getOrThrow() }
        }
        newExtras
    }
}
