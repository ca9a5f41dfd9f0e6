/*
 * Fetches the account-management URL for a uid through the provider helper and converts failures
 * into API exception types.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import org.json.JSONException
import java.io.IOException

internal object LegacyAccountManagementUrlPerformer : (ProviderDependencies, RpcMethod<*>) -> Any {

    override fun invoke(deps: ProviderDependencies, m: RpcMethod<*>): Any {
        // The cast throws ClassCastException for any other method type, so only
        // GetAccountManagementUrl may be routed here.
        val uid = (m as RpcMethod.GetAccountManagementUrl).uid

        // I/O, JSON and PassportException errors all surface as IoErrorException. A
        // NetworkException keeps only its message in the NetworkErrorException.
        try {
            return deps.helper.getAccountManagementUrl(uid)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: PassportException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.message)
        }
    }
}
