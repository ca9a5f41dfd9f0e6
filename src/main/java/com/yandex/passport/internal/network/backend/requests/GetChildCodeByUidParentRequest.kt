/*
 * Builds and runs a backend call that asks for an authorization code for a child account, using a
 * parent's master token and client credentials. RequestFactory turns Params into a form request by
 * adding the auth header and form fields, then the common query parameters, and only then building
 * it. The base BackendRequest sends that request and decodes the body with
 * SerializerResponseTransformer into either Response or DefaultErrorResponse. ResultTransformer
 * then turns a success into an AuthCode and turns a failure into a thrown exception, so callers
 * get either a code or an exception.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.common.network.NetworkResult
import app.bradenix.network.asException
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BackendConfigFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AccountHolder
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.DefaultErrorResponse
import com.yandex.passport.internal.network.backend.RequestBuilder
import com.yandex.passport.internal.network.backend.SerializerResponseTransformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Request

/**
 * Completable request to get authorization_code for create child profile.
 */

internal open class GetChildCodeByUidParentRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpUseCase: HttpRequestUseCase,
    backendReporter: AnalyticsLogger,
    resultTransformer: GetChildCodeByUidParentRequest.ResultTransformer,
    private val requestFactory: GetChildCodeByUidParentRequest.RequestFactory,
) : BackendRequest<GetChildCodeByUidParentRequest.Params, GetChildCodeByUidParentRequest.Response, DefaultErrorResponse, AuthCode>(
    coroutineDispatchers,
    backendReporter,
    okHttpUseCase,
    SerializerResponseTransformer(
        serializer<GetChildCodeByUidParentRequest.Response>(),
        DefaultErrorResponse.serializer()
    ),
    resultTransformer
) {
    /**
     * The base class gets its request builder here, so every call builds its request through the
     * same RequestFactory instance.
     */
    override fun getRequestBuilder(): RequestBuilder<Params> = requestFactory

    class Params(
        override val masterToken: MasterToken,
        val environment: Environment,
        val credentials: Credentials,
        val childUid: Uid,
    ) : AccountHolder {
        /**
         * Two Params are equal only when all four fields are equal; a reference match returns
         * early.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false

            if (masterToken != other.masterToken) return false
            if (environment != other.environment) return false
            if (credentials != other.credentials) return false
            if (childUid != other.childUid) return false

            return true
        }

        /**
         * Combines the same four fields that equals compares, each step multiplying by 31, so
         * equal Params always get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = masterToken.hashCode()
            result = 31 * result + environment.hashCode()
            result = 31 * result + credentials.hashCode()
            result = 31 * result + childUid.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(" +
                    "masterToken=$masterToken, " +
                    "environment=$environment, " +
                    "credentials=$credentials, " +
                    "childUid=$childUid" +
                    ")"
        }
    }

    /**
     * The success body is decoded into this class; expiresIn is passed on unchanged to AuthCode as
     * its third argument.
     */
    @Serializable
    data class Response(
        val status: String,
        @SerialName("authorization_code")
        val codeValue: String,
        @SerialName("expires_in")
        val expiresIn: Int = 10 * 60, // 10 min is default value when this field is omitted
    )

    class RequestFactory(
        private val requestCreator: BackendConfigFactory,
        private val commonBackendQuery: CommonBackendQuery
    ) : RequestBuilder<Params> {

        /**
         * The base URL comes from the backend config for params.environment, so each environment
         * gets its own host while the path stays fixed.
         */
        override suspend fun createRequest(params: Params): Request {
            val request = requestCreator.getBackendConfig(params.environment)
                .baseUrl
                .let { FormRequestBuilder(it) }
                .apply { addPathSegments("/1/bundle/family/get_neochild_code/") }
            // The master token goes in a header instead of the form body, prefixed with "OAuth ".
            request.addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.value}")
            // The form carries the credentials' clientId2 and clientSecret2, not any other client
            // pair.
            request.addFormField("client_id", params.credentials.clientId2)
            request.addFormField("client_secret", params.credentials.clientSecret2)
            // The child uid is sent as the string form of its value.
            request.addFormField("neochild_uid", params.childUid.value.toString())
            // The common query is applied before buildRequest, so anything it adds ends up in the
            // built request.
            commonBackendQuery.execute(request)
            return request.buildRequest()
        }
    }

    class ResultTransformer :
        com.yandex.passport.internal.network.backend.ResultTransformer<Params, Response, DefaultErrorResponse, AuthCode> {
        override fun transform(params: Params, result: NetworkResult<Response, DefaultErrorResponse>): AuthCode {
            // The when covers both NetworkResult cases, so a success always yields an AuthCode and
            // a failure never returns a value.
            return when (result) {
                is NetworkResult.NetworkResultSuccess ->
                    AuthCode(
                        params.environment,
                        result.value.codeValue,
                        result.value.expiresIn,
                    )

                is NetworkResult.NetworkResultFailure -> {
                    // If the error list is empty, or if no asException call throws, the loop falls
                    // through to the line below.
                    val errors = result.error.errors
                    // Throws for the first error of the list
                    errors.forEach {
                        it.asException()
                    }
                    // error() throws IllegalStateException with the whole error list, so this
                    // branch never returns normally.
                    error("Internal error: Can't throw exception for error list $errors")
                }
            }
        }
    }
}
