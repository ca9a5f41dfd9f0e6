/*
 * Adds an account from the master token value and environment carried by an AddAccount RPC call,
 * and returns the stored account as a parcelable. Internal failures are translated into public API
 * exceptions. The object is itself a function of the provider dependencies and the method, so the
 * caller supplies both on every call.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.core.accounts.AccountsException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import org.json.JSONException
import java.io.IOException

internal object AddAccountPerformer : (ProviderDependencies, RpcMethod<*>) -> AccountParcelable {
    override fun invoke(
        provider: ProviderDependencies,
        rpcMethod: RpcMethod<*>
    ): AccountParcelable {
        // The cast throws ClassCastException if any other RpcMethod subtype is passed, so only
        // AddAccount calls may be routed here.
        val method = rpcMethod as RpcMethod.AddAccount
        val allowedEnvironment = method.environment.value
        val ticket = method.masterTokenValue.value

        return try {
            // The master token is built from the raw value inside the try, so any exception from
            // MasterToken.fromValue also goes through the catch clauses below.
            provider.loginController.addAccount(
                allowedEnvironment = allowedEnvironment,
                masterToken = MasterToken.fromValue(ticket)
            ).toAccountParcelable()
        } catch (e: PassportException) {
            // The clauses are tried top to bottom, so every PassportException becomes an invalid
            // grant before the later clauses are checked, whatever its cause.
            throw InvalidGrantException()
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.localizedMessage)
        } catch (e: AccountsException) {
            throw AccountsRetrievalException(e)
        } catch (e: IOException) {
            // IOException and JSONException both become IoErrorException, and the original
            // exception is passed along to it.
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        }
    }
}
