/*
 * Builds LoginValidationRequest.RequestFactory objects, combining one lookup from a
 * BackendConfigFactory provider and one from a CommonBackendQuery provider into a new factory on
 * each get().
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginValidationRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public LoginValidationRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // The static return type is Object because Factory is implemented raw; the concrete type is
    // fixed by this constructor.
    return new LoginValidationRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
