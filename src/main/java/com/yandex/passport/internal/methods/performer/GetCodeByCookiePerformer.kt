/*
 * Requests a code for a cookie, taking the environment from the cookie itself, and blocks until
 * the request returns. It then maps failures onto public API exceptions.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest
import com.yandex.passport.internal.network.exception.BackendErrorException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONException

internal class GetCodeByCookiePerformer(
    private val getCodeByCookieRequest: GetCodeByCookieRequest,
) : MethodPerformer<RpcMethod.GetCodeByCookie> {
    override fun perform(method: RpcMethod.GetCodeByCookie) = runBlocking {
        val params = GetCodeByCookieRequest.Params(
            environment = method.cookieArgument.value.environment,
            cookie = method.cookieArgument.value,
        )
        getCodeByCookieRequest.execute(params)
    }.recoverCatching { t ->
        throw when (t) {
            is PassportException -> InvalidGrantException()
            is IOException, is JSONException, is BackendErrorException -> IoErrorException(t)
            else -> t
        }
    }
}
