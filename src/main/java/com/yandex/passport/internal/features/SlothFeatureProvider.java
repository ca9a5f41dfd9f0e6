package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import n.b.d;
import p.a.a;

public final class SlothFeatureProvider implements d {
    public final a<FlagResolverChain> flagsProvider;

    public SlothFeatureProvider(a<FlagResolverChain> flags) {
        this.flagsProvider = flags;
    }

    /**
     * Builds a new feature per call; the flag chain is fetched from its provider at call time.
     */
    @Override
    public SlothFeature get() {
        return new SlothFeature(this.flagsProvider.get());
    }
}
