/*
 * Signs in with a password on a track. doExecute looks up client credentials for the environment
 * and sends the password request. On success it hands the request's result to SaveAccountUseCase
 * and returns the PassportAccount that comes back. It extends ResultUseCase directly on the io
 * dispatcher, not AuthorizeUseCase, so it has no getMasterToken step.
 */
package com.yandex.passport.internal.usecase.authorize

import app.usecase.ResultUseCase
import com.yandex.passport.api.exception.CredentialsNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.usecase.SaveAccountUseCase

public class AuthorizeByPasswordUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val processAuthorizationResultUseCase: SaveAccountUseCase,
    private val authorizeByPasswordRequest: AuthorizeByPasswordRequest,
    private val properties: PassportProperties
) : ResultUseCase<AuthorizeByPasswordUseCase.Params, PassportAccount>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: Params): Result<PassportAccount> {

        // Missing credentials are thrown as CredentialsNotFoundException, not returned as a failed
        // Result; clientId2 from the credentials that are found is the client id sent.
        val credentials = properties.getCredentials(params.environment) ?: throw CredentialsNotFoundException(params.environment)
        // The password source sent with the request is read from the same analytics value that is
        // later passed to the save step.
        val requestParams = AuthorizeByPasswordRequest.Params(
            environment = params.environment,
            trackId = params.trackId,
            password = params.password,
            avatarUrl = params.avatarUrl,
            captchaAnswer = params.captchaAnswer,
            clientId = credentials.clientId2,
            passwordSource = params.analyticFromValue.passwordSource,
        )

        // The account is processed only when the request succeeded; a failed request result is passed on as is.
        return authorizeByPasswordRequest.execute(requestParams).fold(
            onSuccess = {
                Result.success(
                    processAuthorizationResultUseCase.execute(
                        SaveAccountUseCase.Params(
                            environment = params.environment,
                            result = it,
                            overriddenAccountName = null,
                            analyticsFromValue = params.analyticFromValue,
                        )
                    )
                )
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * trackId and password are required, while avatarUrl and captchaAnswer may be null and are
     * forwarded as given.
     */
    public data class Params(
        val environment: Environment,
        val trackId: String,
        val password: String,
        val avatarUrl: String?,
        val captchaAnswer: String?,
        val analyticFromValue: AnalyticsFromValue
    )
}
