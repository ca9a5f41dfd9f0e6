/*
 * Resolver that never answers, so the chain always skips it; it is open for subclassing.
 */
package com.yandex.passport.internal.flags

open class NullFlagResolver : FlagResolverChain.Resolver {
    override fun <T> resolve(flag: FeatureFlag<T>): T? {
        return null
    }
}
