/*
 * Resolves boolean flags by name from the enable_features and disable_features lists, merging what
 * ExperimentsHolder and ExperimentsOverrides return for each list key. Both lists are read
 * straight from those two sources, not through the resolver chain.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides

class ExperimentsFlagResolver(
    private val experimentsHolder: ExperimentsHolder,
    private val experimentsOverrides: ExperimentsOverrides
) : FlagResolverChain.Resolver {
    @Suppress("UNCHECKED_CAST")
    override fun <T> resolve(flag: FeatureFlag<T>): T? {
        // Only boolean flags are looked up by name; for any other type, null lets the chain fall
        // back to the flag's default.
        if (flag.type != FeatureFlag.FlagType.BOOLEAN) return null
        with(PassportFlags) {
            val enabledByExperiment = experimentsHolder.get(enableFeatures.key).parse(enableFeatures).toSet()
            val enabledByOverrides = experimentsOverrides.get(enableFeatures.key).parse(enableFeatures).toSet()

            val actualEnabledFeatures = (enabledByExperiment + enabledByOverrides)
            // Enable is checked before disable, so a key listed in both, from either source,
            // resolves to true.
            if (actualEnabledFeatures.contains(flag.key)) return true as T

            val disableByExperiment = experimentsHolder.get(disableFeatures.key).parse(disableFeatures).toSet()
            val disableByOverrides = experimentsOverrides.get(disableFeatures.key).parse(disableFeatures).toSet()

            val actualDisableFeatures = (disableByExperiment + disableByOverrides)
            if (actualDisableFeatures.contains(flag.key)) return false as T
        }
        return null
    }

    // A missing raw value or an unparsable one yields an empty list
    private fun String?.parse(flag: StringListFlag): List<String> {
        return this?.let { flag.parseValue(it) } ?: emptyList()
    }
}
