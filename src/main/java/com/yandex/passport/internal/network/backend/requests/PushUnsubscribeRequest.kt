/*
 * Builds a form request to the backend's push unsubscribe path for one account uid and decodes the
 * reply as a StatusResult. The public execute packs the environment and uid into Params and hands
 * them to the inherited execute. The base request gets its builder from getRequestBuilder, which
 * returns the injected RequestFactory. The factory turns Params into an OkHttp Request: it
 * resolves the base URL for the environment, adds the uid field, then adds the common backend
 * query fields.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import com.yandex.passport.internal.network.backend.StatusResult
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import okhttp3.Request

class PushUnsubscribeRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<PushUnsubscribeRequest.Params, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    serializer<StatusResult>()
) {

    /**
     * The base class builds every request through this builder, so the injected factory alone
     * decides the URL and form fields.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    suspend fun execute(environment: Environment, uid: Uid): Result<StatusResult> {
        // Building and sending the request run on the IO dispatcher.
        return execute(Params(environment, uid))
    }

    data class Params(val environment: Environment, val uid: Uid)

    open class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {
        override suspend fun createRequest(params: Params): Request {
            // The base URL is looked up per call from the environment in Params, so one factory
            // serves requests to any environment.
            val requestBuilder = FormRequestBuilder(requestCreator.getBackendConfig(params.environment).baseUrl).apply { addPathSegments("/1/bundle/push/unsubscribe/") }
            // The uid is sent as the text form of uid.value under the form field name uid.
            requestBuilder.addFormField("uid", params.uid.value.toString())
            // Runs before buildRequest so that whatever the common query adds to the builder ends
            // up in the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }

    /** The request factory under the name the DI graph builds it by. */
    class PushUnsubscribeRequestFactory(
        requestCreator: BackendConfigFactory,
        commonBackendQuery: CommonBackendQuery
    ) : RequestFactory(requestCreator, commonBackendQuery)
}
