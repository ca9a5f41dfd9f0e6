package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import n.b.d;
import p.a.a;

public final class AdvancedLogoutFeatureProvider implements d {
    public final a<FlagResolverChain> flagsProvider;

    public AdvancedLogoutFeatureProvider(a<FlagResolverChain> flags) {
        this.flagsProvider = flags;
    }

    /**
     * Builds a new feature on every call, reading the flag chain from its provider at call time,
     * not at construction.
     */
    @Override
    public AdvancedLogoutFeature get() {
        return new AdvancedLogoutFeature(this.flagsProvider.get());
    }
}
