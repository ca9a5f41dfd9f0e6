/*
 * Dagger factory that builds an AdvancedLogoutFeature over the FlagResolverChain from its
 * provider. Nothing is resolved when the factory is constructed, only inside get.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdvancedLogoutFeatureProvider implements Factory {
    public final Provider<FlagResolverChain> flagsProvider;

    public AdvancedLogoutFeatureProvider(Provider<FlagResolverChain> flags) {
        this.flagsProvider = flags;
    }

    @Override
    public AdvancedLogoutFeature get() {
        // Each call builds a new feature object around whatever chain the provider returns.
        return new AdvancedLogoutFeature(this.flagsProvider.get());
    }
}
