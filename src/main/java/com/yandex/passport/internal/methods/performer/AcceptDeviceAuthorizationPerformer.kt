/*
 * Sends two backend requests in order and blocks the calling thread until they finish. Both
 * requests take the same environment, master token, user code, client id and UI language, and all
 * of these are read once before the first request. Any step that throws ends the call early. The
 * performer returns a Result of Unit, which is failed when any step threw.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest
import com.yandex.passport.internal.network.exception.BackendErrorException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONException

/**
 * Accepts a device's user code on behalf of a signed-in account: the code is submitted first and
 * committed only when the submit succeeded.
 */
internal class AcceptDeviceAuthorizationPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val uiLanguageProvider: UiLanguageProvider,
    private val submitRequest: DeviceAuthorizationSubmitRequest,
    private val commitRequest: DeviceAuthorizationCommitRequest,
    private val masterCredentialsProvider: CredentialsProvider,
) : MethodPerformer<RpcMethod.AcceptDeviceAuthorization> {

    /**
     * Failures are mapped in recoverCatching: a PassportException becomes an InvalidGrantException
     * without a cause; IO, JSON and backend errors become an IoErrorException that wraps them; any
     * other exception is kept unchanged.
     */
    override fun perform(method: RpcMethod.AcceptDeviceAuthorization): Result<Unit> = runBlocking {
        runCatching {
            val uid = method.uidArgument.value
            // A uid with no stored account throws here, before any request is sent.
            val account = accountsRetriever.retrieve().findByUserId(uid) ?: throw UidNotFoundException(uid)
            // An account without a master token also throws before any request is sent.
            val masterToken = account.credentials.value ?: throw InvalidGrantException(uid)
            val environment = uid.environment
            val userCode = method.userCodeArgument.value
            val clientId = method.clientIdArgument.value
            // Sent with both requests as the language of the UI.
            val language = uiLanguageProvider.getUiLanguage().language
            // getOrThrow turns a failed submit into an exception, so the commit request is never
            // sent after a failed submit.
            submitRequest.execute(
                DeviceAuthorizationSubmitRequest.Params(environment, masterToken, userCode, clientId, language)
            ).getOrThrow()
            // Reached only after the submit succeeded, and sends the same parameters.
            commitRequest.execute(
                DeviceAuthorizationCommitRequest.Params(environment, masterToken, userCode, clientId, language)
            ).getOrThrow()
            // The value carries nothing; callers only see success or failure.
            Unit
        }.recoverCatching { t ->
            throw when (t) {
                is PassportException -> InvalidGrantException()
                is IOException, is JSONException, is BackendErrorException -> IoErrorException(t)
                else -> t
            }
        }
    }
}
