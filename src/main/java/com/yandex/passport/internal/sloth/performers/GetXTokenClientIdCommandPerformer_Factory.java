package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetXTokenClientIdCommandPerformer from what its providers hold at that moment.
 */
public final class GetXTokenClientIdCommandPerformer_Factory implements Factory {
  public final Provider<PassportProperties> propertiesProvider;

  public GetXTokenClientIdCommandPerformer_Factory(Provider<PassportProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    return new GetXTokenClientIdCommandPerformer(propertiesProvider.get());
  }
}
