/*
 * Writes the auto-login-disabled flag for the uid in a SetAutoLoginDisabled call into that
 * account's stored preference, the same preference IsAutoLoginDisabledPerformer reads. Nothing
 * here checks that the uid belongs to a known account.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object SetAutoLoginDisabledPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, rpcMethod: RpcMethod<*>) {
        val method = rpcMethod as RpcMethod.SetAutoLoginDisabled
        val uid = method.uid.value
        val disabled = method.disabled.value

        provider.storage.accountPreference(uid).setAutoLoginDisabled(disabled)
    }
}
