/*
 * Dagger factory that builds an ExperimentsFlagResolver from an ExperimentsHolder and
 * ExperimentsOverrides. Both are taken from their providers only when get runs.
 */
package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsFlagResolverProvider implements Factory {
    public final Provider<ExperimentsHolder> experimentsProvider;
    public final Provider<ExperimentsOverrides> experimentsOverridesProvider;

    public ExperimentsFlagResolverProvider(Provider<ExperimentsHolder> experiments, Provider<ExperimentsOverrides> experimentsOverrides) {
        this.experimentsProvider = experiments;
        this.experimentsOverridesProvider = experimentsOverrides;
    }

    @Override
    public ExperimentsFlagResolver get() {
        // The holder goes first and the overrides second, matching the constructor.
        // FlagResolverChainProvider takes the same two input types alongside the resolver this
        // factory makes.
        return new ExperimentsFlagResolver(this.experimentsProvider.get(), this.experimentsOverridesProvider.get());
    }
}
