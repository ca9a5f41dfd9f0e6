/*
 * Authorizes by a device code and environment through the use case, run synchronously. It returns
 * a Result with the account type and maps I/O and JSON parsing failures to IoErrorException.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import java.io.IOException

internal class AuthorizeByDeviceCodePerformer(
    private val authorizeByDeviceCodeUseCase: AuthorizeByDeviceCodeUseCase,
) : MethodPerformer<RpcMethod.AuthorizeByDeviceCode> {
    override fun perform(method: RpcMethod.AuthorizeByDeviceCode): Any = runBlocking {
        authorizeByDeviceCodeUseCase.execute(
            AuthorizeByDeviceCodeUseCase.Params(method.deviceCodeStringArgument.value, method.environmentArgument.value)
        )
            .map { account -> account.accountType }
            .recoverCatching {
                // Throwing here keeps the Result a failure while replacing its exception with the
                // mapped one.
                throw mapException(it)
            }
    }

    /**
     * Only IOException and JSONException are wrapped; every other throwable passes through as it
     * is.
     */
    private fun mapException(throwable: Throwable): Throwable = when (throwable) {
        is IOException, is JSONException -> IoErrorException(throwable)
        else -> throwable
    }
}
