/*
 * Reads the auto-login-disabled flag from the stored per-account preference for the uid in an
 * IsAutoLoginDisabled call. The cast throws if any other RpcMethod is passed.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object IsAutoLoginDisabledPerformer : (ProviderDependencies, RpcMethod<*>) -> Boolean {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>): Boolean {
        val method = rpcMethod as RpcMethod.IsAutoLoginDisabled
        val uid = method.uid.value

        return provider.storage.accountPreference(uid).isAutoLoginDisabled
    }
}
