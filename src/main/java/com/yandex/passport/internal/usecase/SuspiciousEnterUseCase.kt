/*
 * Produces the data needed to send the user of a given account to a password-change page.
 * doExecute looks the account up by uid and picks the frontend client for the account's
 * environment. It then builds authorization URL properties from the uid, the client's return URL
 * and a region code derived from the UI language, and asks PersonProfileHelper for the auth URI.
 * The work runs on the default dispatcher, and a missing account is reported as a failed Result.
 */
package com.yandex.passport.internal.usecase

import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.common.LocaleRegionResolver
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.ui.suspicious.ChangePasswordData

internal class SuspiciousEnterUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val clientChooser: ApiEnvironmentRegistry,
    private val uiLanguageProvider: UiLanguageProvider,
    private val tldResolver: LocaleRegionResolver,
    private val personProfileHelper: PersonProfileHelper
) : ResultUseCase<SuspiciousEnterUseCase.Params, ChangePasswordData>(coroutineDispatchers.default) {

    data class Params(
        val uid: Uid
    )

    override suspend fun doExecute(arg: Params): Result<ChangePasswordData> {
        /**
         * An unknown uid ends the call early with a failure result instead of throwing.
         */
        val account = accountsRetriever.retrieve().findByUserId(arg.uid)
            ?: return Result.failure(Exception("Account with uid ${arg.uid} not found"))
        /**
         * The environment taken from the account's uid both selects the frontend client and is
         * carried into the returned data.
         */
        val environment = account.uid.environment
        val frontendClient = clientChooser.getFrontendClient(environment)
        val preferredLanguage = uiLanguageProvider.getUiLanguage()
        val authorizationUrlProperties = AuthorizationUrlProperties.Builder()
            .setUid(account.uid)
            .setReturnUrl(frontendClient.getReturnUrl())
            .setTld(tldResolver.getRegionCode(preferredLanguage))
            .build()
        val uri = personProfileHelper.buildAuthUri(authorizationUrlProperties)
        /**
         * Only building ChangePasswordData, including getFinishUri, is wrapped here. Errors from
         * the earlier client lookup and URI building are not caught by this block.
         */
        return runCatching {
            ChangePasswordData(
                uri.toString(), frontendClient.getFinishUri(), environment
            )
        }
    }

}
