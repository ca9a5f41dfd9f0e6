/*
 * Lets the dependency graph create AutoLoginController objects: it keeps three providers given at
 * construction, and get() asks each one for a value and passes the three values to the
 * controller's constructor.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.core.tokens.TokenProvider;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AutoLoginController from what its providers hold at that moment.
 */
public final class AutoLoginController_Factory implements Factory {
  public final Provider<TokenProvider> clientTokenGettingInteractorProvider;
  public final Provider<PreferenceStorage> preferenceStorageProvider;
  public final Provider<PassportProperties> propertiesProvider;

  public AutoLoginController_Factory(Provider<TokenProvider> clientTokenGettingInteractorProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<PassportProperties> propertiesProvider) {
    this.clientTokenGettingInteractorProvider = clientTokenGettingInteractorProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order token
    // provider, preference storage, properties. The result is returned as Object because Factory
    // is used here without a type argument.
    return new AutoLoginController(clientTokenGettingInteractorProvider.get(), preferenceStorageProvider.get(), propertiesProvider.get());
  }
}
