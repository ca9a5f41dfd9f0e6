/*
 * Signs in with an authorization code. getMasterToken looks up the master client credentials for
 * the code's environment and sends them, with the code value and its verifier, to get a master
 * token, whose result goes back to the AuthorizeUseCase base class. Params holds the code, the
 * verifier, the analytics source and an optional social network, and the companion factory builds
 * it for the browser sign-in.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.network.backend.requests.primaryName
import com.yandex.passport.internal.network.backend.requests.secondaryName
import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase

public class AuthorizeByCodeUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByCodeRequest: GetMasterTokenByCodeRequest,
    private val masterCredentialsProvider: CredentialsProvider
) : AuthorizeUseCase<AuthorizeByCodeUseCase.Params>(coroutineDispatchers, fetchMasterAccountUseCase) {

    override suspend fun getMasterToken(params: Params): Result<MasterToken> {

        // Credentials are looked up for the environment taken from the code, so the client id and
        // secret always belong to the same environment as the code; primaryName is sent as the
        // client id and secondaryName as the client secret.
        val credentials = masterCredentialsProvider.getCredentials(params.code.environment)
        // codeVerifier is forwarded as given, including null.
        val request = GetMasterTokenByCodeRequest.Params(
            environment = params.code.environment,
            masterClientId = credentials.primaryName,
            masterClientSecret = credentials.secondaryName,
            codeValue = params.code.value,
            codeVerifier = params.codeVerifier
        )

        return getMasterTokenByCodeRequest.execute(request)
    }

    public data class Params(
        val code: AuthCode,
        val codeVerifier: String?,
        val analyticsFromValue: AnalyticsFromValue,
        val socialCode: SocialNetwork? = null,
    ) : AuthorizeParams {
        /**
         * Taken from the code at construction and declared in the class body, so it is left out of
         * equals, hashCode and copy.
         */
        override val environment: Environment = code.environment
        override val analyticsFrom: AnalyticsFromValue
            get() = analyticsFromValue
    }

    /**
     * The factory's authCodeChallenge argument becomes Params.codeVerifier, which getMasterToken
     * then sends as the verifier.
     */
    public companion object {
        /** [Params] as the browser sign-in builds it: the code, its verifier, the source, the social network. */
        @Suppress("FunctionName")
        public fun AuthorizeByCodeParams(
            authCode: AuthCode,
            authCodeChallenge: String?,
            analyticsFrom: AnalyticsFromValue,
            socialCode: SocialNetwork?,
        ): Params = Params(authCode, authCodeChallenge, analyticsFrom, socialCode)
    }
}
