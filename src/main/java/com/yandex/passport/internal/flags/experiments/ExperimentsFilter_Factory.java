package com.yandex.passport.internal.flags.experiments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsFilter from what its providers hold at that moment.
 */
public final class ExperimentsFilter_Factory implements Factory {
  public final Provider<ExperimentsExcluder> excluderProvider;

  public ExperimentsFilter_Factory(Provider<ExperimentsExcluder> excluderProvider) {
    this.excluderProvider = excluderProvider;
  }

  @Override
  public Object get() {
    return new ExperimentsFilter(excluderProvider.get());
  }
}
