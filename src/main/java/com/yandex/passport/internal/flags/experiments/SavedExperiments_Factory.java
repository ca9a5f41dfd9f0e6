/*
 * Dagger factory whose product is SavedExperimentsProvider, an ExperimentsConfig over the device
 * overrides and the flag chain.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SavedExperimentsProvider from what its providers hold at that moment.
 */
public final class SavedExperiments_Factory implements Factory {
  public final Provider<ExperimentsOverrides> experimentsOverridesProvider;
  /**
   * The chain resolves the values that the saved overrides leave unset.
   */
  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public SavedExperiments_Factory(Provider<ExperimentsOverrides> experimentsOverridesProvider, Provider<FlagResolverChain> flagRepositoryProvider) {
    this.experimentsOverridesProvider = experimentsOverridesProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    // The overrides go first and the chain second, as both SavedExperimentsProvider and its
    // ExperimentsConfig parent take them.
    return new SavedExperimentsProvider(experimentsOverridesProvider.get(), flagRepositoryProvider.get());
  }
}
