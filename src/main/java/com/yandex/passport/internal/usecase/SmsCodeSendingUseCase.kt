/*
 * Asks the backend to send a confirmation code for a track and returns its SmsResult. doExecute
 * logs at debug level and builds the request's Params from its own Params plus the app's package
 * name. It then returns the request's Result as is. The companion function builds Params from a
 * longer argument list and drops part of it.
 */
package com.yandex.passport.internal.usecase

import app.logging.LogLevel2
import app.logging.Log2
import app.usecase.ResultUseCase
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ConfirmationMethod
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest
import com.yandex.passport.internal.network.response.SmsResult
import kotlinx.coroutines.withContext

internal class SmsCodeSendingUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val smsCodeSendingRequest: SmsCodeSendingRequest,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
) : ResultUseCase<SmsCodeSendingUseCase.Params, SmsResult>(coroutineDispatchers.io) {
    override suspend fun doExecute(params: Params): Result<SmsResult> {
        // The isEnabled check skips the log call entirely when logging is off.
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "execute")
        }
        // The arguments are positional, so their order must match SmsCodeSendingRequest.Params.
        // The package name comes from applicationDetailsProvider, not from the caller.
        val requestParams = SmsCodeSendingRequest.Params(
            params.environment,
            params.trackId,
            params.phoneNumber,
            params.language,
            params.country,
            applicationDetailsProvider.packageName,
            params.confirmMethod,
            params.authBySms,
        )
        // There is no dispatcher switch or mapping here, so the caller gets whatever Result the
        // request gives, success or failure.
        return smsCodeSendingRequest.execute(requestParams)
    }

    data class Params(
        val environment: Environment,
        val trackId: String,
        val phoneNumber: String?,
        val language: String,
        val country: String?,
        val confirmMethod: ConfirmationMethod,
        val authBySms: Boolean,
    )

    /**
     * A null trackId becomes an empty string through orEmpty, and isCallFlash fills the authBySms
     * field.
     */
    companion object {
        /**
         * [Params] under the names the SMS request builds it by: [trackId] is the track the code
         * is asked for in; [secret] goes to no field of the request; [isCallFlash] asks for a
         * sign-in code.
         */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun SmsCodeSendingParams(
            environment: Environment,
            trackId: String?,
            phoneNumber: String?,
            secret: String?,
            language: String,
            country: String?,
            confirmationMethod: ConfirmationMethod,
            isCallFlash: Boolean,
        ): Params = Params(environment, trackId.orEmpty(), phoneNumber, language, country, confirmationMethod, isCallFlash)
    }
}
