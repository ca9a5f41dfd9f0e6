/*
 * Dagger factory that builds an ExperimentsConfig from ExperimentsOverrides and the
 * FlagResolverChain. Both are taken from their providers at get time.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsConfigProvider implements Factory {
    public final Provider<ExperimentsOverrides> overridesProvider;
    public final Provider<FlagResolverChain> flagsProvider;

    public ExperimentsConfigProvider(Provider<ExperimentsOverrides> overrides, Provider<FlagResolverChain> flags) {
        this.overridesProvider = overrides;
        this.flagsProvider = flags;
    }

    @Override
    public ExperimentsConfig get() {
        // Overrides come first and the chain second, matching the constructor's parameter order.
        return new ExperimentsConfig(this.overridesProvider.get(), this.flagsProvider.get());
    }
}
