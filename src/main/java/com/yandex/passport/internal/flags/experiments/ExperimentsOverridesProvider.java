/*
 * Dagger factory that builds ExperimentsOverrides from an Android Context. The same overrides type
 * is taken by the experiments resolver, resolver chain and config factories.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsOverridesProvider implements Factory {
    public final Provider<Context> contextProvider;

    public ExperimentsOverridesProvider(Provider<Context> context) {
        this.contextProvider = context;
    }

    @Override
    public ExperimentsOverrides get() {
        return new ExperimentsOverrides(this.contextProvider.get());
    }
}
