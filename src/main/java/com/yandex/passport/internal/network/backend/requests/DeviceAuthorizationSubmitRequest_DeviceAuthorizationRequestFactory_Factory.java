package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Builds the nested DeviceAuthorizationRequestFactory from a BackendConfigFactory
 * (networkProvider) and a CommonBackendQuery (clientProvider).
 */
public final class DeviceAuthorizationSubmitRequest_DeviceAuthorizationRequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;

  public DeviceAuthorizationSubmitRequest_DeviceAuthorizationRequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // A new factory instance per call; the backend config is passed first.
    return new DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory(networkProvider.get(), clientProvider.get());
  }
}
