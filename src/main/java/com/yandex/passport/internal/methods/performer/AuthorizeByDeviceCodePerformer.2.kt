/*
 * Authorizes by a device code through a suspending use case and returns the account's Uid. The
 * calling thread blocks until the use case finishes. Failures pass through mapException, so
 * callers see public API exceptions.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.AuthorizationPendingException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.InvalidTokenException
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import java.io.IOException

internal class AuthorizeByDeviceCodePerformer(
    private val authorizeByDeviceCodeUseCase: AuthorizeByDeviceCodeUseCase
) : MethodPerformer<RpcMethod.AuthorizeByDeviceCode> {

    override fun perform(method: RpcMethod.AuthorizeByDeviceCode): Result<Uid> = runBlocking {
        // Only failures reach recoverCatching: it rethrows the mapped exception, so the Result
        // stays failed but now carries the public exception. Success values are mapped to the Uid
        // and skip it.
        authorizeByDeviceCodeUseCase(method.deviceCode.value)
            .map { it.uid }
            .recoverCatching { throw mapException(it) }
    }

    // Translates internal failures into the exceptions exposed by the public API.
    private fun mapException(e: Throwable): Throwable {
        // A NetworkException whose message is exactly "authorization_pending" becomes
        // AuthorizationPendingException. Any other message becomes a NetworkErrorException, with
        // an empty string for a null message. Anything unmatched is returned unchanged.
        return when (e) {
            is InvalidTokenException -> NetworkErrorException("invalid_token")
            is NetworkException -> when (e.message) {
                "authorization_pending" -> AuthorizationPendingException()
                else -> NetworkErrorException(e.message ?: "")
            }

            is JSONException, is IOException, is PassportException -> IoErrorException(e)
            is AccountsException -> AccountsRetrievalException(e)
            else -> e
        }
    }
}
