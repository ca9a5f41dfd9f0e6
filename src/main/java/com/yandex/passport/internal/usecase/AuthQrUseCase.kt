/*
 * Builds an authorized URL for an account. It restores the given URL for the account's uid, asks
 * the profile helper for an auth URL wrapping it, and returns that as a CommonUrl. If this fails
 * with InvalidTokenException, the account's tokens are dropped and the failure is still returned.
 * The nested retrying wrapper reruns the use case with a constant one-second delay and maxRetries
 * of 30. It never retries a PassportException and leaves other throwables to the base policy.
 */
package com.yandex.passport.internal.usecase

import app.core.common.base.time.timeOf
import app.usecase.ResultUseCase
import app.shared.passport.extensions.toUid
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.RetryPolicy
import com.yandex.passport.common.domain.RetryingUseCase
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.core.tokens.TokensDropper
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.UrlRestorer

class AuthQrUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val personProfileHelper: PersonProfileHelper,
    private val clientTokenDroppingInteractor: TokensDropper,
):
    ResultUseCase<AuthQrUseCase.Params, CommonUrl>(coroutineDispatchers.main) {

    override suspend fun doExecute(params: Params): Result<CommonUrl> {
        // Exceptions from restoring the URL or building the auth URL become a failed Result
        // instead of propagating.
        return runCatching {
            val restored = urlRestorer.restore(params.uid.value, params.url)
            CommonUrl.from(personProfileHelper.getAuthUrl(params.uid.toUid(), restored.toString()))
        }.onFailure {
            // Only an invalid token drops the tokens; any other failure is returned untouched.
            if (it is InvalidTokenException) {
                clientTokenDroppingInteractor.dropTokensByUid(params.uid.toUid())
            }
        }
    }

    data class Params(
        val url: CommonUrl,
        val uid: AccountType
    )

    class RetryingAuthQrUseCase(
        coroutineDispatchers: CoroutineDispatchers,
        authQrUseCase: AuthQrUseCase
    ) : RetryingUseCase<Params, CommonUrl>(coroutineDispatchers.main, authQrUseCase) {

        override val retryDelayMillis: Long = timeOf(seconds = 1)
        override val retryPolicy: RetryPolicy = RetryPolicy.CONSTANT
        override val maxRetries: Int = 30

        override fun shouldRetry(throwable: Throwable): Boolean {
            return if (throwable is PassportException) false else super.shouldRetry(throwable)
        }
    }
}
