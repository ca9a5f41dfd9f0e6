/*
 * Signs in with a device code. getMasterToken sends the device code and environment from Params to
 * get a master token, and the result goes back to the AuthorizeUseCase base class.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase

public class AuthorizeByDeviceCodeUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByDeviceCodeRequest: GetMasterTokenByDeviceCodeRequest
) : AuthorizeUseCase<AuthorizeByDeviceCodeUseCase.Params>(
    coroutineDispatchers, fetchMasterAccountUseCase
) {

    override suspend fun getMasterToken(params: Params): Result<MasterToken> {

        // Unlike the cookie and code flows, the environment here is a constructor parameter of
        // Params and is not derived from the credential.
        val request = GetMasterTokenByDeviceCodeRequest.Params(
            environment = params.environment,
            deviceCode = params.deviceCode,
        )

        return getMasterTokenByDeviceCodeRequest.execute(request)
    }

    public data class Params(
        val deviceCode: String,
        override val environment: Environment,
        val socialCode: SocialNetwork? = null
    ) : AuthorizeParams {
        /**
         * Always the default source, since Params takes no analytics argument; as a property
         * declared in the class body, it is not part of equals.
         */
        override val analyticsFrom: AnalyticsFromValue = AnalyticsFromValue.defaultFrom
    }
}
