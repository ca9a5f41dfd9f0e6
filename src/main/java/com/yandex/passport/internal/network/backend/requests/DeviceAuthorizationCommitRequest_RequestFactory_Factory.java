/*
 * Builds DeviceAuthorizationCommitRequest.RequestFactory instances from two stored providers, one
 * for a BackendConfigFactory and one for a CommonBackendQuery, creating a new factory object on
 * each get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceAuthorizationCommitRequest_RequestFactory_Factory implements Factory {
  /**
   * Yields the BackendConfigFactory that get() passes as the first argument of the new
   * RequestFactory.
   */
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public DeviceAuthorizationCommitRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return new DeviceAuthorizationCommitRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
