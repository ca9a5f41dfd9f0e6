/*
 * Returns the authorization URL for the given properties as a string. It translates the helper's
 * failures into public API exceptions: a PassportException becomes InvalidGrantException, and I/O,
 * JSON and network errors become IoErrorException wrapping the cause.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import java.io.IOException
import org.json.JSONException

internal object GetAuthorizationUrlPerformer : (ProviderDependencies, RpcMethod<*>) -> String {

    override fun invoke(dependencies: ProviderDependencies, method: RpcMethod<*>): String {
        method as RpcMethod.GetAuthorizationUrl

        // Catch clauses are tried in order, so an exception matching several listed types takes
        // the first matching clause. The InvalidGrantException thrown for a PassportException
        // carries no cause.
        return try {
            dependencies.helper.getAuthorizationUrl(method.params.properties).toString()
        } catch (e: PassportException) {
            throw InvalidGrantException()
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            throw IoErrorException(e)
        }
    }

}
