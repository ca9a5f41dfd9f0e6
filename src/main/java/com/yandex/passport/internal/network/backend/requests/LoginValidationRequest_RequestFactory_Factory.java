package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Two final sources, fixed at construction: the BackendConfigFactory, then the CommonBackendQuery.
 */
public final class LoginValidationRequest_RequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;

  public LoginValidationRequest_RequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Builds a new RequestFactory on each call rather than reusing an earlier one.
    return new LoginValidationRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
