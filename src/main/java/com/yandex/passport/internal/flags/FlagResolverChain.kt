/*
 * Picks a flag's value by asking resolvers in a fixed priority order and taking the first non-null
 * answer, or the flag's default if none answers.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides

class FlagResolverChain(
    experimentsHolder: ExperimentsHolder,
    experimentsOverrides: ExperimentsOverrides,
    val featureFlagResolver: FeatureFlagResolver,
    overrideFeatureFlagResolver: ExperimentsFlagResolver,
    debugPanelFlagResolver: NullFlagResolver
) {
    /**
     * List order is priority: debug panel, experiment overrides, stored feature flags,
     * experiments, then the enable/disable lists.
     */
    private val resolvers: List<Resolver> = listOf(
        debugPanelFlagResolver,
        LambdaFlagResolver(experimentsOverrides::get),
        featureFlagResolver,
        LambdaFlagResolver(experimentsHolder::get),
        overrideFeatureFlagResolver
    )

    fun <T> resolve(flag: FeatureFlag<T>): T {
        for (resolver in resolvers) {
            val value = resolver.resolve(flag)
            // Flag parsers return the default on unreadable text, so any raw value present for the
            // key stops the search; for example, "yes" for a BooleanFlag ends the search here with
            // its default.
            if (value != null) return value
        }
        return flag.defaultValue
    }

    interface Resolver {
        fun <T> resolve(flag: FeatureFlag<T>): T?
    }

    class LambdaFlagResolver(
        private val resolver: (String) -> String?
    ) : Resolver {
        override fun <T> resolve(flag: FeatureFlag<T>): T? {
            val backendValue = resolver.invoke(flag.key)
            return if (backendValue != null) {
                flag.parseValue(backendValue)
            } else {
                null
            }
        }
    }
}
