/*
 * Fetches the family's member list for an account from the backend. Params carry the master token
 * and the environment. RequestFactory turns them into an HTTP request against that environment's
 * base URL, authorised by the token. The response body is deserialized into Result, a status and a
 * list of Member records, with DefaultErrorResponse as the error shape. BackendRequest2 receives
 * these pieces along with the dispatchers, HTTP use case, reporter and tombstone manager.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcelable
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequest2
import com.yandex.passport.internal.network.backend.BackendRequestFactory
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.network.backend.ResultUnwrapper
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

internal class GetChildrenInfoRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    private val requestFactory: RequestFactory,
    masterTokenTombstoneManager: MasterTokenTombstoneManager
) : BackendRequest2<GetChildrenInfoRequest.Params, GetChildrenInfoRequest.Result, GetChildrenInfoRequest.Result>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = SerializerResponseTransformer(Result.serializer(), DefaultErrorResponse.serializer()),
    resultTransformer = ResultUnwrapper(),
    masterTokenTombstoneManager = masterTokenTombstoneManager
) {
    /**
     * Hands the base class the injected factory, so Params become a Request only through
     * RequestFactory.createRequest.
     */
    override fun getRequestBuilder(): BackendRequestFactory<Params> = requestFactory

    /**
     * The master token is needed for the authorization header, and the environment selects the
     * backend base URL.
     */
    internal data class Params(
        override val masterToken: MasterToken,
        val environment: Environment,
    ) : AccountHolder

    /**
     * The status is kept as the raw string the backend sent.
     */
    @Serializable
    internal data class Result(val status: String, val members: List<Member>)

    /**
     * Only uid, is_child and has_plus must be present in the JSON. A member without display fields
     * gets empty strings, and one without an avatar gets a null avatarUrl.
     */
    @Serializable
    @Parcelize
    internal data class Member(
        val uid: Long,
        @SerialName("is_child") val isChild: Boolean,
        @SerialName("has_plus") val hasPlus: Boolean,
        @SerialName("display_login") val displayLogin: String = "",
        @SerialName("display_name") val displayName: String = "",
        @SerialName("public_name") val publicName: String = "",
        @SerialName("avatar_url") val avatarUrl: String? = null
    ) : Parcelable

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Params> {
        override suspend fun createRequest(psParams: Params): Request {
            val baseUrl = requestCreator.getBackendConfig(psParams.environment).baseUrl
            val builder = RequestBuilder(baseUrl)
            builder.addPathSegments("/1/bundle/family/children_info/")
            // The header value is the token prefixed with "OAuth ".
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ${psParams.masterToken.value}")
            builder.addQueryParameter("avatar_size", "islands-300")
            // This runs after the endpoint-specific parts and before buildRequest, so anything it
            // adds to the builder ends up in the built request.
            commonBackendQuery.execute(builder)
            return builder.buildRequest()
        }
    }
}
