/*
 * Authorizes with a code on behalf of an RPC call and returns the outcome as a Result instead of
 * throwing. The code argument goes to AuthorizeByCodeUseCase. A success is reduced to the account
 * type, and a failure is translated into one of the public API exceptions, so callers see a fixed
 * set of error types.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.methods.RpcMethod.AuthorizeByCode
import com.yandex.passport.internal.network.exception.AccountNotFoundNetworkException
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONException

internal class AuthorizeByCodePerformer(
    private val authorizeByCodeUseCase: AuthorizeByCodeUseCase,
) : MethodPerformer<AuthorizeByCode> {

    /**
     * runBlocking holds the calling thread until the use case finishes, and the Result itself,
     * success or failure, is what perform returns.
     */
    override fun perform(method: AuthorizeByCode): Any? = runBlocking {
        authorizeByCodeUseCase.execute(
            AuthorizeByCodeUseCase.Params(
                method.codeArgument.value,
                null,
                AnalyticsFromValue.defaultValue,
                null,
            )
        )
            .map { it.accountType }
            // Failures are mapped to the public API exceptions
            .recoverCatching {
                // Throwing inside recoverCatching makes the thrown exception the new failure. For
                // example, an IOException leaves as a failed Result holding an IoErrorException
                // whose cause is the IOException. Unlisted types are rethrown unchanged and stay
                // the failure.
                throw when (it) {
                    is JSONException,
                    is IOException,
                    is PassportException,
                    is NetworkException,
                    is BackendErrorException -> {
                        IoErrorException(it)
                    }
                    is AccountNotFoundNetworkException -> {
                        AccountNotFoundException()
                    }
                    is AccountsException -> {
                        AccountsRetrievalException(it)
                    }
                    else -> it
                }
            }
    }
}
