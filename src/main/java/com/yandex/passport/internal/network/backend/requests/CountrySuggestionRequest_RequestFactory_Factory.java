/*
 * Creates CountrySuggestionRequest.RequestFactory objects: it keeps a BackendConfigFactory
 * provider and a CommonBackendQuery provider, and each get() builds a new RequestFactory from one
 * lookup of each.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountrySuggestionRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public CountrySuggestionRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Factory is implemented as a raw type, so get() is declared to return Object; the concrete
    // type comes only from this constructor call.
    return new CountrySuggestionRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
