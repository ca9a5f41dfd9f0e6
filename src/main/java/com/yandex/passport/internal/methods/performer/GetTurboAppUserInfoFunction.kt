/*
 * Fetches turbo app user info as a JwtToken, using the method's OAuth token and the network client
 * for the method's environment. Failures are turned into public API exceptions. Its function type
 * matches the action that ActionPerformer takes.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.api.exception.PassportUnknownException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import org.json.JSONException
import java.io.IOException

internal object GetTurboAppUserInfoFunction : (ProviderDependencies, RpcMethod.GetTurboAppUserInfo) -> JwtToken {
    override fun invoke(
        providerHelper: ProviderDependencies,
        method: RpcMethod.GetTurboAppUserInfo
    ): JwtToken {
        val environment = method.environment.value
        val token = method.oauthToken.value
        return try {
            providerHelper.networkClient.forEnvironment(environment)
                .getTurboAppUserInfo(token)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            // Catch clauses are tried in order, so a NetworkException is handled here before the
            // broader PassportException clause.
            throw NetworkErrorException(e.message)
        } catch (e: PassportException) {
            // A PassportException not caught above becomes PassportUnknownException, which carries
            // no cause. Exceptions of other types propagate as thrown.
            throw PassportUnknownException()
        }
    }
}
