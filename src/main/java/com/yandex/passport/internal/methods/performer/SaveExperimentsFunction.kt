/*
 * Writes experiment overrides from the method into the experiments preferences. Each non-null
 * value is stored as a string, and a key with a null value is removed.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies

internal object SaveExperimentsFunction : (ProviderDependencies, RpcMethod.OverrideExperiments) -> Unit {
    override fun invoke(providerDependencies: ProviderDependencies, method: RpcMethod.OverrideExperiments) {
        // associateBy keeps the last item for a repeated key, so only that value is written or
        // removed.
        val result = method.items.associateBy({ it.key }, { it.value })
        val experiments = providerDependencies.experiments
        for ((key, value) in result) {
            if (value != null) {
                experiments.preferences.edit().putString(key, value).apply()
            } else {
                experiments.preferences.edit().remove(key).apply()
            }
        }
    }
}
