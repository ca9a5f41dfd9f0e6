package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import n.b.d;
import p.a.a;

public final class ExperimentsFlagResolverProvider implements d {
    public final a<ExperimentsHolder> experimentsProvider;
    public final a<ExperimentsOverrides> experimentsOverridesProvider;

    public ExperimentsFlagResolverProvider(a<ExperimentsHolder> experiments, a<ExperimentsOverrides> experimentsOverrides) {
        this.experimentsProvider = experiments;
        this.experimentsOverridesProvider = experimentsOverrides;
    }

    /**
     * The holder and the overrides are fetched on every call and passed in that order; each call
     * yields a new resolver.
     */
    @Override
    public ExperimentsFlagResolver get() {
        return new ExperimentsFlagResolver(this.experimentsProvider.get(), this.experimentsOverridesProvider.get());
    }
}
