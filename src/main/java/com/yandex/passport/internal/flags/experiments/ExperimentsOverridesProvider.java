package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import n.b.d;
import p.a.a;

public final class ExperimentsOverridesProvider implements d {
    public final a<Context> contextProvider;

    public ExperimentsOverridesProvider(a<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public ExperimentsOverrides get() {
        // Context is taken from its provider on each call; every call yields new overrides.
        return new ExperimentsOverrides(this.contextProvider.get());
    }
}
