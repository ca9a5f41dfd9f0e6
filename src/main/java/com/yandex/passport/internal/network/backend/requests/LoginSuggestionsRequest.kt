/*
 * Requests login suggestions for a registration track. doExecute normalises the name fields, then
 * delegates to the base BackendRequest. The base builds the request through RequestFactory and
 * decodes the response with SerializerResponseTransformer into either Result or
 * DefaultErrorResponse. It then hands that NetworkResult to ResultTransformer. Success yields
 * LoginSuggestions holding the returned logins, and failure always ends in an exception. The class
 * is open and doExecute is public, so subclasses can change the normalisation.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import com.yandex.passport.internal.network.backend.ResultTransformer as BackendResultTransformer
import app.bradenix.network.nullIfEmpty
import app.bradenix.network.asException
import kotlinx.serialization.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * The opt-in covers Result::class.serializer(), the KClass-based serializer lookup that
 * kotlinx.serialization marks as internal API.
 */
@OptIn(InternalSerializationApi::class)
public open class LoginSuggestionsRequest internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: ResultTransformer,
    private val requestFactory: RequestFactory,
) : BackendRequest<LoginSuggestionsRequest.Params, LoginSuggestionsRequest.Result, DefaultErrorResponse, LoginSuggestionsRequest.LoginSuggestions>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = SerializerResponseTransformer(
        responseSerializer = Result::class.serializer(),
        errorDataSerializer = DefaultErrorResponse.serializer(),
    ),
    resultTransformer = resultTransformer
) {

    override fun getRequestBuilder(): RequestBuilder<Params> {
        return requestFactory
    }

    /**
     * Rebuilds Params so that firstName and lastName always pass through nullIfEmpty, whatever the
     * caller supplied. The other four fields are copied unchanged, so anything added to Params
     * must also be copied here or it will be dropped.
     */
    public override suspend fun doExecute(params: Params): kotlin.Result<LoginSuggestions> {
        return super.doExecute(
            Params(
                environment = params.environment,
                trackId = params.trackId,
                login = params.login,
                language = params.language,
                firstName = params.firstName.nullIfEmpty(),
                lastName = params.lastName.nullIfEmpty()
            )
        )
    }

    /**
     * Unlike the country request, trackId is required here. Login and both name parts may be null.
     */
    public data class Params(
        val environment: Environment,
        val trackId: String,
        val login: String?,
        val language: String,
        val firstName: String?,
        val lastName: String?
    )

    public class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestBuilder<Params> {

        override suspend fun createRequest(params: Params): Request {
            return requestCreator
                .getBackendConfig(params.environment)
                .baseUrl
                .let { FormRequestBuilder(it) }
                .apply { addPathSegments("/1/suggest/login/") }
                .apply {
                    // The backend's form names differ from the property names: firstName goes out
                    // as "firstname" and lastName as "lastname", so keep these strings when
                    // renaming properties.
                    addFormField(name = "track_id", value = params.trackId)
                    addFormField(name = "login", value = params.login)
                    addFormField(name = "language", value = params.language)
                    addFormField(name = "firstname", value = params.firstName)
                    addFormField(name = "lastname", value = params.lastName)
                }
                .apply {
                    // Shared query fields are added after the login-specific ones, on the same
                    // builder, right before the request is built.
                    commonBackendQuery.execute(this)
                }
                .buildRequest()
        }
    }

    @Serializable
    public data class Result(
        val status: String,
        val logins: List<String>,
    )

    public class ResultTransformer : BackendResultTransformer<Params, Result, DefaultErrorResponse, LoginSuggestions> {
        /**
         * The base request calls this with the decoded outcome. The params argument is not used.
         */
        override fun transform(params: Params, result: NetworkResult<Result, DefaultErrorResponse>): LoginSuggestions = when (result) {
            is NetworkResultFailure -> {
                // The errors come from the decoded DefaultErrorResponse body.
                val errors = result.value.errors
                // Throws for the first reported error; an empty list is an internal error
                for (error in errors) {
                    // The loop stops at the first error whose asException call throws.
                    error.asException()
                }
                // This is reached only when errors is empty or no asException call threw. Either
                // way the failure still surfaces as an exception instead of a result.
                throw IllegalStateException("Internal error: Can't throw exception for error list $errors")
            }
            is NetworkResultSuccess -> LoginSuggestions(result.value.logins)
        }
    }

    /**
     * JvmField exposes logins to Java callers as a public field rather than a getter.
     */
    public data class LoginSuggestions(@JvmField val logins: List<String>)

    public companion object {
        /** [Params] under the name the registration use cases build it by. */
        @Suppress("FunctionName")
        public fun RequestData(
            environment: Environment,
            trackId: String,
            login: String?,
            language: String,
            firstName: String?,
            lastName: String?,
        ): Params = Params(environment, trackId, login, language, firstName, lastName)
    }
}
