package com.yandex.passport.internal.usecase

import android.net.Uri
import app.usecase.ResultUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.core.tokens.TokensDropper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * Builds the URL of the scopes page on which the account of [LogoutParams.selectedAccount] grants
 * the client [LogoutParams.clientId] its token: the frontend's authorize page for that client, in
 * the UI language, opened signed in as the account through [AuthUseCases]. A master token the
 * backend refuses drops the account's tokens, as the QR sign-in does.
 */
internal class LogoutUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAuthorizationUrlUseCase: AuthUseCases,
    private val uiLanguageProvider: UiLanguageProvider,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val tokensDropper: TokensDropper,
) : ResultUseCase<LogoutUseCase.LogoutParams, CommonUrl>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: LogoutParams): Result<CommonUrl> {
        val language = uiLanguageProvider.getUiLanguage()
        val scopesUrl = Uri.parse(baseUrlDispatcher.getFrontendUrl(params.selectedAccount.environment))
            .buildUpon()
            .appendEncodedPath("authorize")
            .appendQueryParameter("response_type", params.responseType)
            .appendQueryParameter("client_id", params.clientId)
            .appendQueryParameter("force_confirm", params.forceConfirm.toString())
            .apply { params.callerAppId?.let { appendQueryParameter("caller_app_id", it) } }
            .build()
        return getAuthorizationUrlUseCase.execute(
            AuthUseCases.AuthorizationParams(params.selectedAccount, language, CommonUrl.from(scopesUrl))
        ).onFailure {
            if (it is InvalidTokenException) {
                tokensDropper.dropTokensByUid(params.selectedAccount)
            }
        }
    }

    data class LogoutParams(
        val selectedAccount: Uid,
        val clientId: String,
        val responseType: String,
        val forceConfirm: Boolean,
        val callerAppId: String?,
    )
}

/**
 * The name the component gives [LogoutUseCase]: the use case of the scopes URL.
 */
internal typealias ScopeUrlUseCase = LogoutUseCase
