/*
 * Dagger factory that wraps the value from its ExperimentsFilterSource provider in a new
 * ExperimentsFilter each time get is called.
 */
package com.yandex.passport.internal.flags.experiments;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsFilterProvider implements Factory {
    public final Provider<ExperimentsFilterSource> sourceProvider;

    public ExperimentsFilterProvider(Provider<ExperimentsFilterSource> source) {
        this.sourceProvider = source;
    }

    @Override
    public ExperimentsFilter get() {
        return new ExperimentsFilter(this.sourceProvider.get());
    }
}
