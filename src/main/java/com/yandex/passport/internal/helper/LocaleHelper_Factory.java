package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LocaleContextHelper from what its providers hold at that moment.
 */
public final class LocaleHelper_Factory implements Factory {
  public final Provider<PassportProperties> propertiesProvider;

  public LocaleHelper_Factory(Provider<PassportProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    return new LocaleContextHelper(propertiesProvider.get());
  }
}
