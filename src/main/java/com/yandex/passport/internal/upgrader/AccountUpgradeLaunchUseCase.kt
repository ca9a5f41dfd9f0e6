/*
 * Prepares an account upgrade launch on the IO dispatcher. It reports that the host started the
 * upgrade, fetches the upgrade URL for the uid and reports that outcome. It then pairs the URL
 * with the caller's context and the matching stored account. A failed URL result becomes a failed
 * Result, and the account lookup runs only after the URL succeeded.
 */
package com.yandex.passport.internal.upgrader

import android.content.Context
import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.report.AccountUpgradeEvent
import com.yandex.passport.internal.report.ResultReport
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.report.reporters.ActionReporter
import com.yandex.passport.internal.report.reporters.UrlResultFormatter
import com.yandex.passport.internal.ui.UpgraderExtras
import kotlinx.coroutines.withContext

internal class AccountUpgradeLaunchUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    private val accountsRetriever: AccountsRetriever,
    private val reporter: ActionReporter
) : UseCase<AccountUpgradeLaunchUseCase.Params, Result<AccountUpgradeLaunchUseCase.AccountUpgradeLaunchResult>>(
    coroutineDispatchers.io
) {
    override suspend fun doExecute(params: Params): Result<AccountUpgradeLaunchResult> =
        params.upgraderExtras.uid.let { uid ->
            reporter.reportWithUid(AccountUpgradeEvent.UpgradeEvent.InitedByHostEvent, uid)
            // doExecute is called directly inside withContext on getUpgradeUrlUseCase's own
            // dispatcher, so the URL call runs there rather than on this use case's IO dispatcher;
            // the returned Result is reported before it is unwrapped.
            withContext(getUpgradeUrlUseCase.coroutineDispatcher) { getUpgradeUrlUseCase.doExecute(uid) }.also {
                reporter.reportWithParams(AccountUpgradeEvent.UpgradeEvent.UrlEvent, UidItem(uid), ResultReport(it, UrlResultFormatter))
            }
        }.runCatching {
            AccountUpgradeLaunchResult(
                params.context,
                getOrThrow(),
                AccountsSnapshot.findAccountEntity(accountsRetriever.retrieve().accounts, null, params.upgraderExtras.uid, null)
            )
        }

    /**
     * Input: the Context carried unchanged into the result, and the extras whose uid selects the
     * account to upgrade.
     */
    data class Params(val context: Context, val upgraderExtras: UpgraderExtras)

    /**
     * account is null when no stored account has the requested uid; a successful result always
     * carries the fetched url.
     */
    data class AccountUpgradeLaunchResult(
        val context: Context,
        val url: CommonUrl,
        val account: PassportAccount?,
    )
}
