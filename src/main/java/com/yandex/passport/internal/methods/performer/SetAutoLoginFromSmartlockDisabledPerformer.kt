package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

/**
 * Stores the flag that LegacyStoredFlagPerformer reads back.
 */
internal object SetAutoLoginFromSmartlockDisabledPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, method: RpcMethod<*>) {
        // The cast throws for any other method type.
        method as RpcMethod.SetAutoLoginFromSmartlockDisabled
        provider.storage.isAutoLoginFromSmartlockDisabled = method.autoLoginDisabledArgument.value
    }
}
