/*
 * Despite its class name, this factory builds ExperimentFlagsCommandPerformer instances. It feeds
 * each one the ExperimentsConfig that its single provider yields when get() is called.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentFlagsCommandPerformer from what its providers hold at that moment.
 */
public final class RequestSavedExperimentsCommandPerformer_Factory implements Factory {
  public final Provider<ExperimentsConfig> savedExperimentsProviderProvider;

  public RequestSavedExperimentsCommandPerformer_Factory(Provider<ExperimentsConfig> savedExperimentsProviderProvider) {
    this.savedExperimentsProviderProvider = savedExperimentsProviderProvider;
  }

  @Override
  public Object get() {
    // The constructed type is ExperimentFlagsCommandPerformer, so callers casting the Object
    // result must use that type.
    return new ExperimentFlagsCommandPerformer(savedExperimentsProviderProvider.get());
  }
}
