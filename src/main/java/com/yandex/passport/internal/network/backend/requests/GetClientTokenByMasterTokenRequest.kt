/*
 * Exchanges a master token for a client token by sending a form request to the backend's /1/token
 * path. The base BackendRequest is given the constructor's transformers, and getRequestBuilder
 * hands it the RequestFactory. RequestFactory builds the HTTP request from Params.
 * ResponseTransformer decodes the reply body into either Result or ErrorResult. ResultTransformer
 * then logs an analytics event and turns a success into a ClientToken.
 */
package com.yandex.passport.internal.network.backend.requests

import app.bradenix.network.readResponseBody
import app.bradenix.network.asException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.common.network.NetworkResultSerializer
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.network.backend.RequestBuilder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.Response

internal class GetClientTokenByMasterTokenRequest(
  coroutineDispatchers: CoroutineDispatchers,
  okHttpRequestUseCase: HttpRequestUseCase,
  backendReporter: AnalyticsLogger,
  responseTransformer: ResponseTransformer,
  resultTransformer: ResultTransformer,
  private val requestFactory: RequestFactory
) : BackendRequest<GetClientTokenByMasterTokenRequest.Params, GetClientTokenByMasterTokenRequest.Result, GetClientTokenByMasterTokenRequest.ErrorResult, ClientToken>(
  coroutineDispatchers,
  backendReporter,
  okHttpRequestUseCase,
  responseTransformer,
  resultTransformer
) {

  /**
   * The factory is supplied by the constructor and returned as is, so each call gets the same
   * RequestFactory.
   */
  override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

  data class Params(
    val environment: Environment,
    val masterToken: MasterToken,
    val clientCredentials: Credentials,
    val applicationPackageName: String?,
    val applicationVersion: String?,
    val webViewRetpath: CommonUrl,
    val paymentAuthContextId: String?,
  )

  class RequestFactory(
    private val requestCreator: BackendConfigFactory,
    private val commonBackendQuery: CommonBackendQuery,
  ) : RequestBuilder<Params> {

    override suspend fun createRequest(params: Params): Request {
      // The base URL comes from the backend config for the environment in Params, so each
      // environment reaches its own host.
      val backendEnvironment = requestCreator.getBackendConfig(params.environment)
      return FormRequestBuilder(backendEnvironment.baseUrl)
        .apply {
          addPathSegments("/1/token")
          // The grant type is fixed and the master token goes in as access_token, so this request
          // only covers the master-token-to-client-token exchange.
          addFormField("grant_type", "x-token")
          addFormField("access_token", params.masterToken.value)
          addFormField("client_id", params.clientCredentials.clientId2)
          addFormField("client_secret", params.clientCredentials.clientSecret2)
          addFormField("payment_auth_retpath", params.webViewRetpath.urlString)
          addFormField("payment_auth_context_id", params.paymentAuthContextId)

          // The builder is passed to commonBackendQuery after the fields are set, so anything it
          // adds goes onto the same request before buildRequest runs.
          commonBackendQuery.execute(this)
        }.buildRequest()
    }
  }

  class ResponseTransformer : com.yandex.passport.internal.network.backend.ResponseTransformer<Result, ErrorResult> {
    @OptIn(InternalSerializationApi::class)
    override fun parse(response: Response): NetworkResult<Result, ErrorResult> {
      val body = readResponseBody(response)
      // One serializer pairs both body shapes, so a single decode yields either a success or a
      // failure NetworkResult.
      return ErrorResponseJson.json.decodeFromString(
        NetworkResultSerializer(Result::class.serializer(), ErrorResult::class.serializer()),
        body
      )
    }
  }

  class ResultTransformer(
    private val appAnalyticsTracker: EventReporter
  ) : com.yandex.passport.internal.network.backend.ResultTransformer<Params, Result, ErrorResult, ClientToken> {
    override fun transform(params: Params, result: NetworkResult<Result, ErrorResult>): ClientToken {
      return when (result) {
        is NetworkResultSuccess -> {
          // A success reports getToken with success "1" and the uid from the reply before the
          // token is built.
          appAnalyticsTracker.reportEvent(
            AnalyticsEvents.CoreEvent.getToken,
            mapOf(
              ("success" to "1"),
              ("uid" to result.value.uid.toString()),
            )
          )

          // Only the access token is taken from the reply. The client id comes from the request's
          // credentials, so the token is tied to the client that asked for it.
          ClientToken(result.value.accessToken, params.clientCredentials.clientId2)
        }
        is NetworkResultFailure -> {
          // A failure reports getToken with success "0" and the backend error. That error then
          // goes to asException, whose result closes this branch.
          appAnalyticsTracker.reportEvent(
            AnalyticsEvents.CoreEvent.getToken,
            mapOf(
              ("success" to "0"),
              ("error" to result.value.error.toString()),
            )
          )

          result.value.error.asException()
        }
      }
    }
  }

  /**
   * Only expires_in has a default, so a reply may leave it out. A reply without access_token,
   * token_type or uid does not decode as Result.
   */
  @Serializable
  data class Result(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Long? = null,
    @SerialName("token_type") val tokenType: String,
    val uid: Long
  )

  /**
   * Both fields lack defaults, so an error body must carry error and error_description to decode
   * as ErrorResult.
   */
  @Serializable
  data class ErrorResult(
    val error: BackendError,
    @SerialName("error_description") val errorDescription: String
  )
}
