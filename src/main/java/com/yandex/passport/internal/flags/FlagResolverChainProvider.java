package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import n.b.d;
import p.a.a;

public final class FlagResolverChainProvider implements d {
    public final a<NullFlagResolver> nullResolverProvider;
    public final a<ExperimentsHolder> experimentsProvider;
    public final a<ExperimentsOverrides> experimentsOverridesProvider;
    public final a<ExperimentsFlagResolver> experimentsResolverProvider;
    public final a<FeatureFlagResolver> featureResolverProvider;

    /**
     * Parameter order differs from the field order above; get() keeps this constructor's order
     * when calling the FlagResolverChain constructor.
     */
    public FlagResolverChainProvider(a<ExperimentsHolder> experiments, a<ExperimentsOverrides> experimentsOverrides, a<FeatureFlagResolver> featureResolver, a<ExperimentsFlagResolver> experimentsResolver, a<NullFlagResolver> nullResolver) {
        this.experimentsProvider = experiments;
        this.experimentsOverridesProvider = experimentsOverrides;
        this.featureResolverProvider = featureResolver;
        this.experimentsResolverProvider = experimentsResolver;
        this.nullResolverProvider = nullResolver;
    }

    @Override
    public FlagResolverChain get() {
        // Each of the five dependencies is requested once per call, so a new chain holds whatever
        // instances the providers return at that moment.
        return new FlagResolverChain(this.experimentsProvider.get(), this.experimentsOverridesProvider.get(), this.featureResolverProvider.get(), this.experimentsResolverProvider.get(), this.nullResolverProvider.get());
    }
}
