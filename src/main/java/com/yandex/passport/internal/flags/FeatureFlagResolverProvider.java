/*
 * Dagger factory with no dependencies that creates a new FeatureFlagResolver on each get. The
 * holder class exposes one lazily initialised factory instance.
 */
package com.yandex.passport.internal.flags;

import dagger.internal.Factory;

public final class FeatureFlagResolverProvider implements Factory {

    public static final class FeatureFlagResolverProviderHolder {
        public static final FeatureFlagResolverProvider instance = new FeatureFlagResolverProvider();
    }

    @Override
    public FeatureFlagResolver get() {
        return new FeatureFlagResolver();
    }
}
