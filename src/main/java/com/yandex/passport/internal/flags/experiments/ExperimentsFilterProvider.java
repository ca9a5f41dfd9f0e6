package com.yandex.passport.internal.flags.experiments;

import n.b.d;
import p.a.a;

public final class ExperimentsFilterProvider implements d {
    public final a<ExperimentsFilterSource> sourceProvider;

    public ExperimentsFilterProvider(a<ExperimentsFilterSource> source) {
        this.sourceProvider = source;
    }

    @Override
    public ExperimentsFilter get() {
        // New filter per call, built from the source supplied at that moment.
        return new ExperimentsFilter(this.sourceProvider.get());
    }
}
