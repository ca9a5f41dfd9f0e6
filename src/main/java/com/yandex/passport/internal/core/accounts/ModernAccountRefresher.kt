/*
 * Refreshes an account's cached user info from the backend. refresh uses the last retrieval time
 * to decide whether a fetch is due, then blocks while a coroutine on the IO scope runs the
 * request. The result, plus an optional upgrade status, is folded into a copy of the account and
 * written back through the accounts updater only when data actually arrived. Request failures
 * propagate out of refresh, and Passport errors are reported first.
 */
package com.yandex.passport.internal.core.accounts

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.SyncReporter
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest
import com.yandex.passport.internal.network.exception.NoUserInfoException
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class ModernAccountRefresher(
    coroutineDispatchers: CoroutineDispatchers,
    val refreshDelay: Long,
    val accountsUpdater: AccountsUpdater,
    val environment: Clock,
    val accountInfoRequest: GetUserInfoRequest,
    val upgrader: GetUpgradeStatusUseCase,
    val userInfoUseCase: UpdateChildrenInfoUseCase,
    val analyticsTracker: SyncReporter,
    val accountUpdateUseCase: GetAllUserInfoUseCase,
    val featureFlags: MegaUserInfoFeature,
    val accountStorage: DatabaseHelper,
    val localeProvider: UiLanguageProvider,
) {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later async calls on it
     * still start.
     */
    val scope = CoroutineScope(coroutineDispatchers.io + SupervisorJob())

    private suspend fun refreshModernAccount(
        masterAccount: AuthAccount,
        uaid: String?
    ): UserInfo? {
        val result = accountInfoRequest.execute(
            GetUserInfoRequest.Params(
                masterToken = masterAccount.masterToken,
                environment = masterAccount.uid.environment,
                needChildren = false,
                needCompletionStatus = false,
                language = null,
                eTag = uaid
            )
        )
        // There are three outcomes: success yields the parsed user info, a NoUserInfoException
        // result yields null so nothing is written, and any other failure is rethrown. That
        // rethrow fails the async Deferred and reaches the caller of refresh through await.
        return when (val value = result.exceptionOrNull()) {
            null -> result.getOrThrow().userInfo
            NoUserInfoException -> null
            is PassportException -> {
                // Only Passport errors are reported against the account before being rethrown.
                accountsUpdater.reportError(masterAccount, AccountReportEvent.REFRESH_MODERN_ACCOUNT)
                throw value
            }
            else -> {
                throw value
            }
        }
    }

    /**
     * Stops at the first Deferred whose awaited value is non-null; a failed Deferred rethrows its
     * exception here.
     */
    suspend fun hasNewData(vararg accounts: Deferred<*>): Boolean {
        return accounts.any { hasData(it) }
    }

    suspend fun hasData(account: Deferred<*>): Boolean {
        return isNotNull(account.await())
    }

    /**
     * Builds the updated account first, then persists each part separately. User info goes through
     * update with the given analytics event, and upgrade status goes through updateStatus as its
     * ordinal string, so a null result leaves the stored value untouched.
     */
    private suspend fun processNewData(
        authAccount: AuthAccount,
        userInfoAccount: Deferred<UserInfo?>,
        upgradeStatusAccount: Deferred<AccountExtras?>,
        event: AnalyticsEvents.Event
    ): AuthAccount {
        var account = authAccount
        account = withUserInfo(account, userInfoAccount)
        account = withUpgradeStatus(account, upgradeStatusAccount)

        if (hasData(userInfoAccount)) {
            accountsUpdater.update(account, event)
        }

        if (hasData(upgradeStatusAccount)) {
            // Awaiting again is cheap because a completed Deferred returns its cached value, and
            // the non-null assertion holds because hasData has just checked it.
            val upgradeStatus = upgradeStatusAccount.await()!!
            accountsUpdater.updateStatus(
                account,
                Pair(com.yandex.passport.internal.stash.Cell.UPGRADE_STATUS,
                    upgradeStatus.ordinal.toString())
            )
        }
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "refreshModernAccountIfNecessary: refreshed $account")
        return account
    }

    private fun updateUserInfoMeta(
        masterAccount: AuthAccount, timestamp: Long, eTag: String, response: String
    ): AuthAccount {
        val serialised = UserInfo.formatStorageValue(timestamp, eTag)
        accountsUpdater.databaseHelper.ensureAccess()
        accountsUpdater.databaseHelper.accountManager.setUserData(
            masterAccount.account,
            "user_info_meta",
            serialised
        )
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "updateUserInfoMeta: account=${masterAccount.account} userInfoMeta=$serialised")
        accountsUpdater.accountsAnnouncer.announceDifferences(true)
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "refreshModernAccountIfNecessary: touched $masterAccount")
        val userInfo = UserInfo.parse(
            response,
            serialised
        )
        return masterAccount.copy(userInfo = userInfo)
    }

    suspend fun withUpgradeStatus(
        authAccount: AuthAccount,
        upgradeResult: Deferred<AccountExtras?>
    ): AuthAccount {
        // The enum ordinal is kept as a string in the stash; for example, an ordinal of 2 is
        // stored as "2". A null status returns the account unchanged.
        return upgradeResult.await()?.let {
            authAccount.copy(
                stash = authAccount.stash.withEntry(
                    Cell.UPGRADE_STATUS,
                    it.ordinal.toString()
                )
            )
        }
            ?: authAccount
    }

    suspend fun withUserInfo(
        authAccount: AuthAccount,
        accountInfoResult: Deferred<UserInfo?>
    ): AuthAccount {
        return accountInfoResult.await()?.let { authAccount.copy(userInfo = it) } ?: authAccount
    }

    /**
     * Fetches the account's user info anew and stores it, unless it was fetched less than
     * [refreshDelay] ago and [force] is false. Returns the account as it is now stored.
     */
    fun refresh(masterAccount: AuthAccount, force: Boolean): AuthAccount {
        val fetchedAt = masterAccount.info.retrievalTime.millis
        // Example with refreshDelay 60000: if the account was fetched at 1000 and now is 30000,
        // the gap of 29000 is under the delay, so the stored account is returned. At now 61000 the
        // gap equals the delay and a fetch runs.
        if (!force && environment.currentTimeMillis() - fetchedAt < refreshDelay) {
            return masterAccount
        }
        // runBlocking holds the calling thread until the fetch and the writes finish.
        return runBlocking {
            // A null eTag is passed, so the request is sent without one.
            val userInfo = scope.async { refreshModernAccount(masterAccount, null) }
            // Upgrade status is not fetched here; an already completed null Deferred makes
            // processNewData skip that part.
            processNewData(masterAccount, userInfo, CompletableDeferred<AccountExtras?>(value = null), AnalyticsEvents.SyncEvent.accountRefreshed)
        }
    }

    fun <T> isNotNull(result: T?): Boolean {
        return result != null
    }
}
