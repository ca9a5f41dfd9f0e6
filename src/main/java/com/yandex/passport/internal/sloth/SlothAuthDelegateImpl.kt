/*
 * Signs the user in from a web page's session cookie. The account request's data picks the
 * environment, and the cookie is wrapped together with that environment. The
 * authorization-by-cookie use case then does the work and returns the account or its failure.
 */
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
    override suspend fun fetchAccount(accountRequest: AccountRequest, cookie: String): Result<BaseAccount> {
        val environment = accountRequest.accountData.toEnvironment()

        // The page's session cookie; the sign-in on the web gave no track.
        val sessionCookie = Cookie(
            environment = environment,
            cookie = cookie,
            trackId = null,
        )

        // No track id is passed here either, and the analytics source marks this sign-in with the
        // SLOTH value.
        val params = AuthByCookieUseCase.Params(
            cookie = sessionCookie,
            analyticsFromValue = AnalyticsFromValue.SLOTH,
            trackId = null,
        )

        return authByCookieUseCase.execute(params)
    }
}
