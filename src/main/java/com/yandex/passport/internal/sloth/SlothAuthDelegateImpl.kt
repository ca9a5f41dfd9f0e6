package com.yandex.passport.internal.sloth

import app.bradenix.network.toEnvironment
import com.yandex.passport.common.account.BaseAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.sloth.data.AccountRequest
import com.yandex.passport.sloth.dependencies.AccountFetcher

internal class SlothAuthDelegateImpl(
    private val authByCookieUseCase: AuthByCookieUseCase,
) : AccountFetcher {
    override suspend fun authorizeByCookie(accountRequest: AccountRequest, trackId: String): Result<BaseAccount> {
        val environment = accountRequest.accountData.toEnvironment()

        // The cookie takes the track id from the request, while the use-case params take the
        // separately passed trackId; nothing here checks that they match.
        val cookie = Cookie(
            environment = environment,
            cookie = accountRequest.cookie,
            trackId = accountRequest.trackId,
        )

        val params = AuthByCookieUseCase.AuthByCookieParams(
            cookie = cookie,
            fromValue = AnalyticsFromValue.SLOTH,
            trackId = trackId,
        )

        return authByCookieUseCase.execute(params)
    }
}
