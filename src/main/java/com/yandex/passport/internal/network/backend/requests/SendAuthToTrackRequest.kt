/*
 * Sends a prepared track to the backend together with a chosen second-factor picture,
 * authenticating with the account's master token. The nested RequestFactory builds a form POST
 * under the environment's base URL, and the BackendRequest2 base class runs it and decodes the
 * body into Result or DefaultErrorResponse. doExecute wraps the base execution so that every
 * outcome is logged with the uid, track and extra value before being returned.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.ResultUnwrapper
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class SendAuthToTrackRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    private val backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory,
    masterTokenTombstoneManager: MasterTokenTombstoneManager,
) : BackendRequest2<SendAuthToTrackRequest.Params, SendAuthToTrackRequest.Result, SendAuthToTrackRequest.Result>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializerResponseTransformer(Result.serializer(), DefaultErrorResponse.serializer()),
    ResultUnwrapper(),
    masterTokenTombstoneManager,
) {

    /**
     * Builds the HTTP request from Params and is injected into the outer class, which hands it
     * back from getRequestBuilder.
     */
    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // commonBackendQuery.execute runs on the builder before buildRequest, so whatever it
            // adds is part of the final request.
            return FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply {
                addPathSegments("/1/bundle/auth/x_token/prepare/")
                // The master token travels in a header rather than in the form body.
                addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.value}")
                addFormField("track_id", params.trackId)
                // The Params field named extra is sent under the selected_2fa_picture form key.
                addFormField("selected_2fa_picture", params.extra)
            }.also { commonBackendQuery.execute(it) }.buildRequest()
        }
    }

    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    override suspend fun doExecute(params: Params): kotlin.Result<Result> {
        // Logging happens after the base call, so failed results are reported as well.
        val result = super.doExecute(params)
        // The reporter receives the whole result, failures included
        backendReporter.logTrackedResult(
            result,
            uid = params.uid,
            trackId = params.trackId,
            extra = params.extra,
        )
        return result
    }

    /**
     * uid is never put into the request; it only reaches the reporter, while extra goes to both.
     */
    data class Params(
        val environment: Environment,
        override val masterToken: MasterToken,
        val trackId: String,
        val uid: Uid,
        val extra: String?,
    ) : AccountHolder

    /**
     * Successful response bodies are decoded into this class, and status is the only field read.
     */
    @Serializable
    data class Result(
        val status: String,
    )
}
