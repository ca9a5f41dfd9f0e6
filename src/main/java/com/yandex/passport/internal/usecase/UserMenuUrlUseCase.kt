/*
 * Builds the user-menu URL by asking the authorization-URL use case for a URL tied to the current
 * account, the UI language and the caller's return URL. When no account is current, it fails with
 * InvalidGrantException instead. The nested policy class passes this use case to CacheableUseCase
 * on the default dispatcher, with a constant cache policy, a one-minute ttl and a retry count of
 * 30.
 */
package com.yandex.passport.internal.usecase

import app.time.duration
import app.usecase.ResultUseCase
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CacheableUseCase
import com.yandex.passport.common.domain.CachePolicy
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.CurrentAccountManager

internal class UserMenuUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val currentAccountManager: CurrentAccountManager,
    private val getAuthorizationUrlUseCase: AuthUseCases,
    private val uiLanguageProvider: UiLanguageProvider
) : ResultUseCase<UserMenuUrlUseCase.Params, CommonUrl>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<CommonUrl> {
        val account = currentAccountManager.currentAccount
        // The current account is read on every call, and when there is none no URL request is
        // made.
        return if (account == null) {
            Result.failure(InvalidGrantException())
        } else {
            // Failures from the authorization-URL use case pass through unchanged.
            getAuthorizationUrlUseCase.execute(
                AuthUseCases.AuthorizationParams(
                    account.uid,
                    uiLanguageProvider.getUiLanguage(),
                    params.returnUrl
                ))
        }
    }

    class UserMenuUrlPolicy(
        coroutineDispatchers: CoroutineDispatchers,
        userMenuUrlUseCase: UserMenuUrlUseCase
    ) : CacheableUseCase<Params, CommonUrl>(coroutineDispatchers.default, userMenuUrlUseCase) {
        override val cachePolicy: CachePolicy = CachePolicy.CONSTANT
        override val ttl = duration(minutes = 1)
        override val retryCount: Int = 30
    }

    data class Params(
        val environment: Environment,
        val returnUrl: CommonUrl
    )
}
