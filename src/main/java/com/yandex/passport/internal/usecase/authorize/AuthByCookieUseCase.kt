/*
 * Signs in with a session cookie. getMasterToken turns the cookie and an optional track id into a
 * master-token request, and its result goes back to the AuthorizeUseCase base class, which also
 * receives the account-fetching use case. Params carries the cookie, the analytics source, the
 * track id and the social network, and the companion builds Params for two kinds of caller.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase

public class AuthByCookieUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByCookieRequest: GetMasterTokenByCookieRequest
) : AuthorizeUseCase<AuthByCookieUseCase.Params>(coroutineDispatchers, fetchMasterAccountUseCase) {

    override suspend fun getMasterToken(params: Params): Result<MasterToken> {

        val cookie = params.cookie
        // The environment is read from the cookie itself, so the cookie is always exchanged in the
        // environment it belongs to; trackId stays null unless the caller supplied one.
        val request = GetMasterTokenByCookieRequest.Params(cookie.environment, cookie, params.trackId)

        return getMasterTokenByCookieRequest.execute(request)
    }

    public data class Params(
        val cookie: Cookie,
        val analyticsFromValue: AnalyticsFromValue,
        val trackId: String? = null,
        val socialCode: SocialNetwork? = null,
    ) : AuthorizeParams {
        /**
         * Set once from the cookie and declared in the class body, so it is not part of the
         * generated equals, hashCode or copy parameters.
         */
        override val environment: Environment = cookie.environment
        override val analyticsFrom: AnalyticsFromValue
            get() = analyticsFromValue
    }

    /**
     * The first overload passes sessionId as trackId and no social network; the second leaves
     * trackId null and sets socialCode.
     */
    public companion object {
        /** [Params] as the screens that pass the track's id build it. */
        @Suppress("FunctionName")
        public fun AuthByCookieParams(cookie: Cookie, source: AnalyticsFromValue, sessionId: String?): Params =
            Params(cookie, source, sessionId)

        /** [Params] as the social screens build it, with the social network the cookie came from. */
        @Suppress("FunctionName")
        public fun AuthByCookieParams(cookie: Cookie, analyticsFrom: AnalyticsFromValue, socialCode: SocialNetwork?): Params =
            Params(cookie, analyticsFrom, null, socialCode)
    }
}
