/*
 * Base for authorization use cases. Each subclass gets a master token its own way, and this class
 * turns that token into a saved account. The io dispatcher is passed to ResultUseCase, which calls
 * doExecute. runAuthorize takes the token and calls FetchAndSaveMasterAccountUseCase with the
 * environment and analytics source from the params.
 */
package com.yandex.passport.internal.usecase.authorize

import app.usecase.ResultUseCase
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase

abstract class AuthorizeUseCase<TParams : AuthorizeUseCase.AuthorizeParams> internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val fetchAndSaveMasterAccountUseCase: FetchAndSaveMasterAccountUseCase
) : ResultUseCase<TParams, AuthAccount>(coroutineDispatchers.io) {
    /**
     * The only step a subclass must supply; a failed Result here ends the flow before any account
     * fetch.
     */
    protected abstract suspend fun getMasterToken(params: TParams): Result<MasterToken>

    /**
     * Gives the base class the environment and analytics source it passes to the account fetch.
     */
    interface AuthorizeParams {
        val environment: Environment
        val analyticsFrom: AnalyticsFromValue
    }

    override suspend fun doExecute(params: TParams): Result<AuthAccount> {
        return runAuthorize(params)
    }

    private suspend fun runAuthorize(params: TParams): Result<AuthAccount> {
        // A failed token result skips the fetch. A failure inside the block becomes a failed
        // Result, not a thrown exception. On success the caller gets the saved account.
        return getMasterToken(params).mapCatching {
            // socialCode is always null here, whatever the params hold. getOrThrow rethrows a
            // fetch failure, and mapCatching turns it back into a failed Result.
            fetchAndSaveMasterAccountUseCase.execute(
                FetchMasterAccountUseCase.Params(
                    environment = params.environment,
                    masterToken = it,
                    socialCode = null,
                    analyticsFromValue = params.analyticsFrom
                )
            ).getOrThrow()
        }
    }
}
