package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * The BackendConfigFactory comes from networkProvider and the CommonBackendQuery from
 * clientProvider; both are fixed at construction.
 */
public final class SocialRegistrationStartRequest_RequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;

  public SocialRegistrationStartRequest_RequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Creates a new RequestFactory on every call, reading both sources again.
    return new SocialRegistrationStartRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
