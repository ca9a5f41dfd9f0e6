/*
 * Dagger factory for FlagResolverChain, the flag repository that the feature classes and
 * SavedExperimentsProvider receive. It hands the chain both experiment stores directly, together
 * with three resolvers: the feature-flag one, the experiments one and one for the debug-panel
 * slot.
 */
package com.yandex.passport.internal.flags;

import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FlagResolverChain from what its providers hold at that moment.
 */
public final class FlagResolverChain_Factory implements Factory {
  public final Provider<ExperimentsHolder> experimentsHolderProvider;
  public final Provider<ExperimentsOverrides> experimentsOverridesProvider;
  public final Provider<FeatureFlagResolver> featureFlagResolverProvider;
  /**
   * Typed as ExperimentsFlagResolver, the resolver built from the same two store types as the two
   * fields above.
   */
  public final Provider<ExperimentsFlagResolver> overrideFeatureFlagResolverProvider;
  /**
   * Typed as NullFlagResolver, so any subclass fits here, DebugPanelFlagResolver among them, which
   * resolves nothing in this build.
   */
  public final Provider<NullFlagResolver> debugPanelFlagResolverProvider;

  public FlagResolverChain_Factory(Provider<ExperimentsHolder> experimentsHolderProvider, Provider<ExperimentsOverrides> experimentsOverridesProvider, Provider<FeatureFlagResolver> featureFlagResolverProvider, Provider<ExperimentsFlagResolver> overrideFeatureFlagResolverProvider, Provider<NullFlagResolver> debugPanelFlagResolverProvider) {
    this.experimentsHolderProvider = experimentsHolderProvider;
    this.experimentsOverridesProvider = experimentsOverridesProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.overrideFeatureFlagResolverProvider = overrideFeatureFlagResolverProvider;
    this.debugPanelFlagResolverProvider = debugPanelFlagResolverProvider;
  }

  @Override
  public Object get() {
    // The five providers are asked in field order, and their results go to the constructor by
    // position.
    return new FlagResolverChain(experimentsHolderProvider.get(), experimentsOverridesProvider.get(), featureFlagResolverProvider.get(), overrideFeatureFlagResolverProvider.get(), debugPanelFlagResolverProvider.get());
  }
}
