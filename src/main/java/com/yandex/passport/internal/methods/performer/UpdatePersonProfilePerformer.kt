/*
 * Sends an account's new profile through the provider's person profile helper, rethrowing backend,
 * JSON, I/O and network failures as public API exceptions.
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

/**
 * Sends the new profile of the account to the backend; failures map as in LegacyGetPersonProfilePerformer.
 */
internal object UpdatePersonProfilePerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, method: RpcMethod<*>) {
        // Any other method fails this cast with ClassCastException before the helper is called.
        method as RpcMethod.UpdatePersonProfile
        try {
            provider.personProfileHelper.updatePersonProfile(method.uid, method.personProfileArgument.value)
        } catch (e: PassportException) {
            // Every PassportException reaches the caller as InvalidGrantException, whatever its
            // cause.
            throw InvalidGrantException()
        } catch (e: JSONException) {
            // Malformed JSON is reported as an I/O error, like a failed read.
            throw IoErrorException(e)
        } catch (e: IOException) {
            throw IoErrorException(e)
        } catch (e: NetworkException) {
            // Only the network failure's message is kept; its cause is dropped.
            throw NetworkErrorException(e.message)
        }
    }
}
