/*
 * Ties a feature toggle to CoreFeatureFlags.turnImaginaryChildrenOn and adds a property view of
 * its enabled state.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.CoreFeatureFlags
import com.yandex.passport.internal.flags.FlagResolverChain

internal class ChildrenInfoFeature(flagRepository: FlagResolverChain) : BaseFeature(flagRepository) {
    override fun isDirectFlag(): Boolean = true
    override fun getFlag(): BooleanFlag = CoreFeatureFlags.turnImaginaryChildrenOn

    /** [isFeatureEnabled] as the children query reads it. */
    val isFeatureEnabled: Boolean
        /**
         * JvmName stops this getter from taking the JVM name isFeatureEnabled, which would clash
         * with the inherited method of the same signature.
         */
        @JvmName("getFeatureEnabled") get() = isFeatureEnabled()
}
