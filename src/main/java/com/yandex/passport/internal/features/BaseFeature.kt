package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.FeatureFlag
import com.yandex.passport.internal.flags.FlagResolverChain
import kotlin.properties.ReadOnlyProperty

/**
 * Subclasses pick the flag and whether it is resolved through the whole chain or only the feature
 * resolver.
 */
internal abstract class BaseFeature(
    flagRepository: FlagResolverChain,
) {
    /**
     * Kept only for isFeatureEnabled; subclasses must hold their own reference.
     */
    private val repository: FlagResolverChain = flagRepository

    @JvmField
    val flags: FlagResolverChain = flagRepository

    fun isEnabled(): Boolean = isFeatureEnabled()
    abstract fun isDirectFlag(): Boolean
    abstract fun getFlag(): BooleanFlag

    fun toFlagDelegate(flag: FeatureFlag<Boolean>): ReadOnlyProperty<Any?, Boolean> {
        return FlagEnabledPredicate(this, flag)
    }

    /**
     * Direct flags are resolved through the whole repository chain; other flags only through
     * the feature flag resolver, treating an unresolved value as disabled.
     */
    open fun isFeatureEnabled(): Boolean {
        return if (this.isDirectFlag()) {
            this.repository.resolve(getFlag())
        } else {
            repository.featureFlagResolver.resolve(getFlag()) ?: false
        }
    }
}
