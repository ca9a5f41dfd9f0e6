/*
 * Lets the DI graph create BaseUrlDispatcherImpl on demand: the constructor only stores the two
 * providers, and get() resolves the properties and flag chain and hands them to the dispatcher's
 * constructor.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BaseUrlDispatcherImpl from what its providers hold at that moment.
 */
public final class BaseUrlDispatcherImpl_Factory implements Factory {
  public final Provider<PassportProperties> propertiesProvider;
  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public BaseUrlDispatcherImpl_Factory(Provider<PassportProperties> propertiesProvider, Provider<FlagResolverChain> flagRepositoryProvider) {
    this.propertiesProvider = propertiesProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    // Properties go first and the flag chain second, matching BaseUrlDispatcherImpl's parameter
    // order.
    return new BaseUrlDispatcherImpl(propertiesProvider.get(), flagRepositoryProvider.get());
  }
}
