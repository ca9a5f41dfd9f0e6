/*
 * Checks an avatar for a uid and URI through the core helper and returns the helper's result.
 * Failures are translated into API exception types.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import org.json.JSONException
import java.io.IOException

internal object LegacyAvatarCheckPerformer : (ProviderDependencies, RpcMethod<*>) -> Any {

    override fun invoke(deps: ProviderDependencies, m: RpcMethod<*>): Any {
        // The method must be an AcceptAuthInTrack carrying uid and uri; any other type fails the
        // cast with ClassCastException.
        val method = m as RpcMethod.AcceptAuthInTrack

        return try {
            deps.helperCore.checkAvatar(method.uid, method.uri)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.message)
        } catch (e: PassportException) {
            // I/O and JSON errors become IoErrorException, and network errors keep only their
            // message. A PassportException becomes an InvalidGrantException with no cause
            // attached.
            throw InvalidGrantException()
        }
    }
}
