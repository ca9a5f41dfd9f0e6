/*
 * Legacy handler that reports whether auto login from Smartlock is disabled by reading the stored
 * flag. Other method types fail the cast.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object LegacyStoredFlagPerformer : (ProviderDependencies, RpcMethod<*>) -> Boolean {
    override fun invoke(provider: ProviderDependencies, method: RpcMethod<*>): Boolean {
        method as RpcMethod.IsAutoLoginFromSmartlockDisabled
        return provider.storage.isAutoLoginFromSmartlockDisabled
    }
}
