/*
 * Creates DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory objects for
 * injection. The constructor captures a BackendConfigFactory provider and a CommonBackendQuery
 * provider; get() takes one value from each, in that order, and wraps them in a new
 * DeviceAuthorizationRequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceAuthorizationSubmitRequest_DeviceAuthorizationRequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public DeviceAuthorizationSubmitRequest_DeviceAuthorizationRequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // A new factory object is built per call, while whether the two dependencies are shared
    // depends on what their providers return.
    return new DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory(networkProvider.get(), clientProvider.get());
  }
}
