/*
 * Removes the account named by a PerformSync request through the helper and returns Unit on
 * success. Each failure type the removal can raise is translated into a public API exception.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.RpcMethod.PerformSync
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import java.io.IOException
import org.json.JSONException

internal object LegacyRemoveAccountPerformer : (ProviderDependencies, RpcMethod<*>) -> Any? {

    override fun invoke(dependencies: ProviderDependencies, method: RpcMethod<*>): Any? {
        // A method of any other type fails this cast with a ClassCastException.
        val uid = (method as PerformSync).request.uid
        try {
            dependencies.helper.removeAccount(uid)
        } catch (e: PassportException) {
            // This clause is checked before the network and I/O clauses, so a PassportException
            // becomes an InvalidGrantException carrying the uid whatever else it is.
            throw InvalidGrantException(uid)
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.message)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        }
        return Unit
    }
}
