/*
 * Legacy handler that fetches a person profile for a uid, optionally from cache. It rethrows the
 * helper's failures as public API exceptions.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.api.exception.IoErrorException
import com.yandex.passport.api.exception.NetworkErrorException
import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.provider.ProviderDependencies
import java.io.IOException
import org.json.JSONException

internal object LegacyGetPersonProfilePerformer : (ProviderDependencies, RpcMethod<*>) -> PersonProfile {
    override fun invoke(provider: ProviderDependencies, method: RpcMethod<*>): PersonProfile {
        // A method of any other type fails this cast with ClassCastException before any lookup
        // happens.
        method as RpcMethod.GetPersonProfile
        val uid: Uid = method.uid
        val useCache: Boolean = method.useCache
        return try {
            provider.helper.getPersonProfile(uid, useCache, false)
        } catch (e: PassportException) {
            throw InvalidGrantException()
        } catch (e: JSONException) {
            throw IoErrorException(e)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            throw NetworkErrorException(e.message)
        }
    }
}
