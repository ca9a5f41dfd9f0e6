package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import n.b.d;
import p.a.a;

public final class ChildrenInfoFeatureProvider implements d {
    public final a<FlagResolverChain> flagsProvider;

    public ChildrenInfoFeatureProvider(a<FlagResolverChain> flags) {
        this.flagsProvider = flags;
    }

    /**
     * Builds a new feature per call; the flag chain is fetched from its provider at call time.
     */
    @Override
    public ChildrenInfoFeature get() {
        return new ChildrenInfoFeature(this.flagsProvider.get());
    }
}
