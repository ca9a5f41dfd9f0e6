/*
 * Fetches anonymized user info for a uid from the backend of that uid's environment. The request
 * uses the local account's credentials together with the turbo app id and auth properties from the
 * method's properties.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import org.json.JSONException
import java.io.IOException

internal object LegacyAnonymizedUserInfoPerformer : (ProviderDependencies, RpcMethod<*>) -> Any {

    override fun invoke(deps: ProviderDependencies, m: RpcMethod<*>): Any {
        val properties = (m as RpcMethod.GetAnonymizedUserInfo).properties
        try {
            val uid = properties.uid
            // The account must be present in the local snapshot, because its credentials
            // authenticate the backend request.
            val account = deps.accountsRetriever.getAccountsSnapshot().findByUserId(uid)
                ?: throw UidNotFoundException(uid)
            // The backend is chosen by uid.environment, so the uid decides which server is
            // contacted.
            return deps.networkClient.getBackend(uid.environment).getAnonymizedUserInfo(
                account.credentials,
                properties.turboAppId,
                properties.authProperties
            )
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.message)
        } catch (e: PassportException) {
            // A PassportException that reaches this clause becomes an InvalidGrantException
            // carrying neither the cause nor the uid.
            throw InvalidGrantException()
        }
    }
}
