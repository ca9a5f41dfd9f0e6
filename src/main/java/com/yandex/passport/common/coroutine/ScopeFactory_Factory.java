package com.yandex.passport.common.coroutine;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ScopeFactory from what its providers hold at that moment.
 */
public final class ScopeFactory_Factory implements Factory {
  public final Provider<Provider<DispatcherProvider>> providerProvider;

  public ScopeFactory_Factory(Provider<Provider<DispatcherProvider>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Object get() {
    return new ScopeFactory(providerProvider.get());
  }
}
