/*
 * Exchanges a master token for a code and its lifetime in seconds, optionally naming the client
 * through credentials. Params go to RequestFactory, which resolves the environment's base URL,
 * sets the path and Authorization header, and adds the client form fields when credentials exist.
 * It then applies the common query and builds an OkHttp Request. The open base class sends it and
 * decodes the body with the serializer inferred for Response.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializableBackendRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

internal open class GetCodeByMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory
) : SerializableBackendRequest<GetCodeByMasterTokenRequest.Params, GetCodeByMasterTokenRequest.Response>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    serializer()
) {
    override fun getRequestBuilder() = requestFactory

    /**
     * All three fields are non-null and have no defaults, so kotlinx.serialization fails decoding
     * when any of them is absent from the body. The JSON key expires_in is mapped onto expiresIn.
     */
    @Serializable
    internal data class Response(
        val status: String,
        val code: String,
        @SerialName("expires_in")
        val expiresIn: Int
    )

    internal data class Params(
        val environment: Environment,
        val masterToken: MasterToken,
        val clientCredentials: Credentials?
    )

    internal class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {

        /**
         * Unlike the phonish request, the token here is a MasterToken wrapper, and its value is
         * unwrapped into the header.
         */
        override suspend fun createRequest(params: Params): Request {
            val backendConfig = requestCreator.getBackendConfig(params.environment)

            val requestBuilder = FormRequestBuilder(backendConfig.baseUrl)
            requestBuilder.addPathSegments("/1/bundle/auth/oauth/code_for_am/")
            requestBuilder.addHeader("Authorization", "OAuth ${params.masterToken.value}")
            // When clientCredentials is null, no client_id or client_secret field is added, and
            // the request carries only the header and the common query.
            params.clientCredentials?.let { credentials ->
                requestBuilder.addFormField("client_id", credentials.clientId)
                requestBuilder.addFormField("client_secret", credentials.clientSecret)
            }
            // Runs after the header and form fields and before buildRequest, so its additions go
            // into the built request.
            commonBackendQuery.execute(requestBuilder)
            return requestBuilder.buildRequest()
        }
    }
}
