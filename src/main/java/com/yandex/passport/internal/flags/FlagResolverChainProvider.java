/*
 * Dagger factory for FlagResolverChain, the resolver that each feature factory in the features
 * package receives. It combines the ExperimentsHolder, its ExperimentsOverrides and three
 * resolvers: FeatureFlagResolver, ExperimentsFlagResolver (itself built over the holder and
 * overrides types) and NullFlagResolver, which DefaultFlagProvider creates.
 */
package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlagResolverChainProvider implements Factory {
    public final Provider<NullFlagResolver> nullResolverProvider;
    public final Provider<ExperimentsHolder> experimentsProvider;
    public final Provider<ExperimentsOverrides> experimentsOverridesProvider;
    public final Provider<ExperimentsFlagResolver> experimentsResolverProvider;
    public final Provider<FeatureFlagResolver> featureResolverProvider;

    /**
     * Values reach FlagResolverChain in this parameter order; the differing field declaration
     * order has no effect.
     */
    public FlagResolverChainProvider(Provider<ExperimentsHolder> experiments, Provider<ExperimentsOverrides> experimentsOverrides, Provider<FeatureFlagResolver> featureResolver, Provider<ExperimentsFlagResolver> experimentsResolver, Provider<NullFlagResolver> nullResolver) {
        this.experimentsProvider = experiments;
        this.experimentsOverridesProvider = experimentsOverrides;
        this.featureResolverProvider = featureResolver;
        this.experimentsResolverProvider = experimentsResolver;
        this.nullResolverProvider = nullResolver;
    }

    @Override
    public FlagResolverChain get() {
        return new FlagResolverChain(this.experimentsProvider.get(), this.experimentsOverridesProvider.get(), this.featureResolverProvider.get(), this.experimentsResolverProvider.get(), this.nullResolverProvider.get());
    }
}
