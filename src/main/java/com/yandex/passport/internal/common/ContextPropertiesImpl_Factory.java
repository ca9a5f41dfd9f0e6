/*
 * Lets the dependency graph create ClientInfoProvider objects from an application Context and the
 * PassportProperties, each taken from its own provider on every get().
 */
package com.yandex.passport.internal.common;

import android.content.Context;
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ClientInfoProvider from what its providers hold at that moment.
 */
public final class ContextPropertiesImpl_Factory implements Factory {
  public final Provider<Context> applicationContextProvider;
  public final Provider<PassportProperties> propertiesProvider;

  public ContextPropertiesImpl_Factory(Provider<Context> applicationContextProvider, Provider<PassportProperties> propertiesProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    // The context goes first and the properties second, matching ClientInfoProvider's constructor.
    // Neither provider is asked for anything until get() runs.
    return new ClientInfoProvider(applicationContextProvider.get(), propertiesProvider.get());
  }
}
