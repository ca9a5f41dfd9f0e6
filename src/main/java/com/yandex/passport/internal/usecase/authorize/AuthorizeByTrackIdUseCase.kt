/*
 * Gets a master token from a track id and hands it to the shared authorization flow in
 * AuthorizeUseCase. Params takes its environment from the track id and always reports the same
 * analytics source. getMasterToken turns the track id into a backend request. The base class then
 * uses the token to fetch and save the account.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.SocialNetwork
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase

/**
 * Авторизация по track id
 */
internal class AuthorizeByTrackIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    fetchMasterAccountUseCase: FetchAndSaveMasterAccountUseCase,
    private val getMasterTokenByTrackIdRequest: GetMasterTokenByTrackIdRequest
) : AuthorizeUseCase<AuthorizeByTrackIdUseCase.Params>(coroutineDispatchers, fetchMasterAccountUseCase) {

    /**
     * The environment is read from the track id, so the request and the account fetch cannot use
     * different environments.
     */
    data class Params(
        val trackId: TrackId,
        val socialCode: SocialNetwork? = null,
    ) : AuthorizeParams {

        override val environment: Environment
            get() = trackId.environment

        override val analyticsFrom: AnalyticsFromValue
            get() = AnalyticsFromValue.AUTH_BY_TRACK_ID
    }

    /**
     * The request's Result is passed on unchanged, so if it fails, runAuthorize never fetches an
     * account.
     */
    override suspend fun getMasterToken(params: Params): Result<MasterToken> =
        getMasterTokenByTrackIdRequest.execute(
            GetMasterTokenByTrackIdRequest.Params(
                environment = params.trackId.environment,
                trackId = params.trackId.value
            )
        )
}
