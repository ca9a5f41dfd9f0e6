/*
 * Fetches full user info for a master token and turns it into an AuthAccount on the IO dispatcher.
 * doExecute builds GetAllUserInfoUseCase parameters, returns that call's failure unchanged,
 * reports the fetch, then builds a stash and the account. When the mega feature is enabled it also
 * stores the account with its members in the database and records any upgrade status both in the
 * returned account and through AccountsUpdater.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.ui.lang.languageOf
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.MegaUserInfoFeature
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.internal.stash.Stash

internal class FetchMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAllUserInfoUseCase: GetAllUserInfoUseCase,
    private val eventReporter: EventReporter2,
    private val megaUserInfoFeature: MegaUserInfoFeature,
    private val databaseHelper: DatabaseHelper,
    private val uiLanguage: UiLanguageProvider,
    private val accountsUpdater: AccountsUpdater
) : ResultUseCase<FetchMasterAccountUseCase.Params, AuthAccount>(coroutineDispatchers.io) {

    /**
     * Queried anew on each read, and doExecute reads it several times instead of keeping one
     * value.
     */
    private val isMegaEnabled: Boolean
        get() = megaUserInfoFeature.isFeatureEnabled()

    override suspend fun doExecute(params: Params): Result<AuthAccount> {
        // Children, completion status and a UI language are requested only with the feature on;
        // otherwise the two flags are false and language is null.
        val useCaseParams = GetAllUserInfoUseCase.Params(
            masterToken = params.masterToken,
            environment = params.environment,
            needChildren = isMegaEnabled,
            needCompletionStatus = isMegaEnabled,
            language = if (isMegaEnabled) uiLanguage.getUiLanguage().languageOf() else null,
            eTag = null,
        )

        // The non-local return ends doExecute with the same failure, so nothing is reported or
        // stored.
        val megaUserInfo = getAllUserInfoUseCase.execute(useCaseParams)
            .getOrElse { return Result.failure(it) }

        val userInfo = megaUserInfo.userInfo

        eventReporter.reportMasterAccountFetched(params.analyticsFromValue, userInfo.uidValue)

        // The stash starts empty; the only entry possibly added is the social code below.
        var stash = Stash(emptyMap())
        // Only an alias type equal to 12 gets the social code cell; a null socialCode stores a
        // null code.
        if (userInfo.primaryAliasType == 12) {
            stash = stash.withEntry(Cell.MAILISH_SOCIAL_CODE, params.socialCode?.code, true)
        }

        var account = AuthAccount.create(
            environment = params.environment,
            masterToken = params.masterToken,
            userInfo = userInfo,
            stash = stash,
            null
        )

        // With the feature off, the account is returned without being inserted here.
        if (isMegaEnabled) {
            // Members are stored under the new account's name before the upgrade status is handled.
            databaseHelper.insertAccount(account, megaUserInfo.members)

            val status = megaUserInfo.passportAccountUpgradeStatus
            if (status != null) {
                // The status is stored as its ordinal in text, e.g. ordinal 3 becomes "3", so
                // reordering the enum changes stored meanings.
                account = account.copy(stash = stash.withEntry(Cell.UPGRADE_STATUS, status.ordinal.toString(), true))
                // Writes the same cell and value to the stored account, keeping it in step with
                // the returned copy.
                accountsUpdater.update(account, Cell.UPGRADE_STATUS to status.ordinal.toString())
            }
        }

        return Result.success(account)
    }

    data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val socialCode: SocialNetwork?,
        val analyticsFromValue: AnalyticsFromValue
    )
}
