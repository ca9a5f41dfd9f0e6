package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsOverrides from what its providers hold at that moment.
 */
public final class ExperimentsOverrides_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public ExperimentsOverrides_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ExperimentsOverrides(contextProvider.get());
  }
}
