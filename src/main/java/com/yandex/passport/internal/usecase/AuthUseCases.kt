package com.yandex.passport.internal.usecase

import android.net.Uri
import app.usecase.ResultUseCase
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest
import java.util.Locale

/**
 * Builds the URL that opens [AuthorizationParams.returnUrl] signed in as the account of
 * [AuthorizationParams.uid]: the account's master token is exchanged for a track, and the URL
 * starts a web session from that track on the host the backend named (the environment's
 * frontend when it named none).
 */
internal class AuthUseCases(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val authXTokenRequest: AuthXTokenRequest,
) : ResultUseCase<AuthUseCases.AuthorizationParams, CommonUrl>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: AuthorizationParams): Result<CommonUrl> = runCatching {
        val account = accountsRetriever.retrieve().findByUserId(params.uid)
            ?: throw UidNotFoundException(params.uid)
        val environment = params.uid.environment
        val result = authXTokenRequest.execute(
            AuthXTokenRequest.Params(environment, account.credentials, params.returnUrl, null)
        ).getOrThrow()
        val base = result.host?.let { host -> if (host.contains("://")) host else "https://$host" }
            ?: baseUrlDispatcher.getFrontendUrl(environment)
        CommonUrl.from(
            Uri.parse(base).buildUpon()
                .appendEncodedPath("auth/session/")
                .appendQueryParameter("track_id", result.trackId)
                .build()
        )
    }

    data class AuthorizationParams(
        val uid: Uid,
        val language: Locale,
        val returnUrl: CommonUrl,
    )
}
