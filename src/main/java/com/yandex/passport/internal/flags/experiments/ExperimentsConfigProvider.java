package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.flags.FlagResolverChain;
import n.b.d;
import p.a.a;

public final class ExperimentsConfigProvider implements d {
    public final a<ExperimentsOverrides> overridesProvider;
    public final a<FlagResolverChain> flagsProvider;

    public ExperimentsConfigProvider(a<ExperimentsOverrides> overrides, a<FlagResolverChain> flags) {
        this.overridesProvider = overrides;
        this.flagsProvider = flags;
    }

    @Override
    public ExperimentsConfig get() {
        // Overrides come before the flag chain; both are fetched on every call, yielding a new
        // config.
        return new ExperimentsConfig(this.overridesProvider.get(), this.flagsProvider.get());
    }
}
