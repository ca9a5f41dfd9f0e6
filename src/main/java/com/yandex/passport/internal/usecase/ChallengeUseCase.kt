/*
 * Runs the backend challenge check for a uid. It finds the master account, gets that account's
 * client token, sends the request with device and app details, and maps the returned action to
 * Passed, Denied or Needed with a page URL. A failure in the lookup, the token or the request ends
 * up as the failure of the returned Result.
 */
package com.yandex.passport.internal.usecase

import android.os.Build
import app.usecase.ResultUseCase
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest
import com.yandex.passport.internal.report.AmVersionParam

/**
 * Asks the backend's risk check whether the account may go on: it passes, it is denied, or the
 * user must first complete the challenge page it names.
 */
class ChallengeUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val getChallengeRequest: GetChallengeRequest,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val findMasterAccountUseCase: FindMasterAccountUseCase,
    private val getClientTokenUseCase: GetClientTokenUseCase,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) : ResultUseCase<Uid, ChallengeUseCase.State>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Uid): Result<State> = runCatching {
        // A missing account stops here through getOrThrow, before any token is fetched or request
        // sent.
        val account = findMasterAccountUseCase.execute(params).getOrThrow()
        val clientToken = getClientTokenUseCase.execute(account).getOrThrow()
        // The close-webview URL of the uid's environment is passed as the return URL, and the uid
        // is sent as its numeric value in string form.
        val result = getChallengeRequest.execute(
            GetChallengeRequest.Params(
                environment = params.environment,
                osVersion = Build.VERSION.RELEASE,
                appId = applicationDetailsProvider.appId,
                appVersion = applicationDetailsProvider.applicationVersion.orEmpty(),
                passportVersion = AmVersionParam.value,
                uid = params.value.toString(),
                returnUrl = CommonUrl(baseUrlDispatcher.getCloseWebViewUrl(params.environment)),
                clientTokenString = clientToken.value,
            )
        ).getOrThrow()
        // Actions are compared exactly. For example, "CHALLENGE" with tags [a, b] gives
        // Needed(a.url), the same action with no tags gives Denied, and a lowercase "allow" also
        // lands in the else branch.
        when (result.action) {
            ACTION_ALLOW -> State.Passed
            ACTION_DENY -> State.Denied
            // Any other action asks for the challenge; without a page to show it cannot be passed.
            else -> result.tags.firstOrNull()?.let { State.Needed(it.url) } ?: State.Denied
        }
    }

    /**
     * There are three outcomes, and only Needed carries data: the page the user must complete.
     */
    sealed class State {
        object Passed : State()

        data class Needed(val url: CommonUrl) : State()

        object Denied : State()
    }

    /**
     * The action strings matched against the response; the comparison is case-sensitive.
     */
    private companion object {
        const val ACTION_ALLOW = "ALLOW"
        const val ACTION_DENY = "DENY"
    }
}
