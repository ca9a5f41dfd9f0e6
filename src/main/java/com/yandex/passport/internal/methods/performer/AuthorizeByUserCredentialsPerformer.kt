/*
 * Logs a user in with the credentials from an AuthorizeByUserCredentials call and returns a Result
 * holding either the account's accountType or a mapped failure. runBlocking runs the body on the
 * calling thread and blocks until it completes.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.exception.NetworkException2
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import java.io.IOException

internal class AuthorizeByUserCredentialsPerformer(
    private val loginController: LoginController
) : MethodPerformer<RpcMethod.AuthorizeByUserCredentials> {

    /**
     * The Result itself is returned as Any? and is never unwrapped, so a failure reaches the
     * caller as a failed Result, not a thrown exception. Network failures become
     * AccountsRetrievalException here, not a network error, and any other exception passes through
     * unchanged.
     */
    override fun perform(method: RpcMethod.AuthorizeByUserCredentials): Any? = runBlocking {
        loginController.loginWithCredentials(
            method.userCredentialsArgument.value,
            null,
            AnalyticsFromValue.DEFAULT,
            null,
            null
        ).map { it.accountType }
            // Failures are mapped to the public API exceptions
            .recoverCatching { e ->
                throw when (e) {
                    is JSONException,
                    is IOException -> IoErrorException(e)

                    is NetworkException2,
                    is NetworkException,
                    is AccountsException -> AccountsRetrievalException(e)

                    else -> e
                }
            }
    }
}
