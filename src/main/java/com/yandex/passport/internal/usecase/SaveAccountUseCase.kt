/*
 * Saving, reporting and token storage run in that order on the default dispatcher, each keyed by
 * the uid of the account the saver returns. Params bundle the environment, the auth response, an
 * optional account name override and the analytics source whose value the saver receives.
 */
package com.yandex.passport.internal.usecase

import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.response.AuthResponse2

/**
 * Creates an [AuthAccount] from an auth response, saves it and stores its client token, if any.
 */
internal open class SaveAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsSaver: AccountsSaver,
    private val databaseHelper: DatabaseHelper,
    private val eventReporter: EventReporter2
) : UseCase<SaveAccountUseCase.Params, AuthAccount>(coroutineDispatchers.default) {

    override suspend fun doExecute(params: Params): AuthAccount {
        // The saver's return value, not the factory's, is kept, so later steps use whatever uid it
        // settled on.
        val authAccount = accountsSaver.saveAccount(
            AuthAccount.AccountFactory.create(
                environment = params.environment,
                masterToken = params.result.masterToken,
                userInfo = params.result.userInfo,
                overriddenAccountName = params.overriddenAccountName
            ),
            params.analyticsFromValue.value
        )
        eventReporter.reportAccountSaved(params.analyticsFromValue, authAccount.uid.value)
        // With no client token in the response this step is skipped, and the account remains saved
        // and reported either way.
        params.result.clientToken?.let { clientToken ->
            databaseHelper.storeClientToken(authAccount.uid, clientToken)
        }
        return authAccount
    }

    data class Params(
        val environment: Environment,
        val result: AuthResponse2,
        val overriddenAccountName: String? = null,
        val analyticsFromValue: AnalyticsFromValue,
    )
}
