/*
 * Performs authorization by cookie: it runs the cookie-auth use case on the calling thread and
 * returns a Result that holds the signed-in account's type. On failure, internal exceptions are
 * translated into API exception types. Network, backend, parsing and PassportException errors
 * become IoErrorException, payment-auth becomes PaymentAuthRequiredApiException, and
 * account-storage errors become AccountsRetrievalException.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.PaymentAuthRequiredApiException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.PaymentAuthRequiredException
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import java.io.IOException

internal class AuthorizeByCookiePerformer(
    private val authByCookieUseCase: AuthByCookieUseCase,
) : MethodPerformer<RpcMethod.AuthorizeByCookie> {
    /**
     * runBlocking holds the caller's thread until the suspend use case finishes, and the value
     * returned is the Result itself, not an unwrapped account type.
     */
    override fun perform(method: RpcMethod.AuthorizeByCookie): Any = runBlocking {
        val cookie = method.cookieArgument.value
        // The analytics source is tagged as cookie. Throwing inside recoverCatching keeps the
        // Result failed but swaps in the mapped exception, and any exception not listed is
        // rethrown unchanged.
        authByCookieUseCase.execute(
            AuthByCookieUseCase.Params(
                cookie,
                AnalyticsFromValue.cookie,
                null,
            ),
        )
            .map { account -> account.accountType }
            .recoverCatching { exception ->
                throw when (exception) {
                    is PassportException, is BackendErrorException, is IOException, is JSONException ->
                        IoErrorException(exception)
                    is PaymentAuthRequiredException -> PaymentAuthRequiredApiException()
                    is AccountsException ->
                        AccountsRetrievalException(exception)

                    else ->
                        exception
                }
            }
    }
}
