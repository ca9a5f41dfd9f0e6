/*
 * Dagger factory that builds an ExperimentsFlagResolver from the stored experiment values and the
 * on-device overrides.
 */
package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsFlagResolver from what its providers hold at that moment.
 */
public final class ExperimentsFlagResolver_Factory implements Factory {
  public final Provider<ExperimentsHolder> experimentsHolderProvider;
  /**
   * The overrides are values set on the device that win over the fetched ones.
   */
  public final Provider<ExperimentsOverrides> experimentsOverridesProvider;

  public ExperimentsFlagResolver_Factory(Provider<ExperimentsHolder> experimentsHolderProvider, Provider<ExperimentsOverrides> experimentsOverridesProvider) {
    this.experimentsHolderProvider = experimentsHolderProvider;
    this.experimentsOverridesProvider = experimentsOverridesProvider;
  }

  @Override
  public Object get() {
    // The holder comes first and the overrides second, in the constructor's order; the two types
    // differ, so swapping them would not compile.
    return new ExperimentsFlagResolver(experimentsHolderProvider.get(), experimentsOverridesProvider.get());
  }
}
