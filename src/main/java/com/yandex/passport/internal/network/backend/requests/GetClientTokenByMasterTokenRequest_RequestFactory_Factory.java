package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * This is the RequestFactory for the token request, built from the same two source types as its
 * siblings.
 */
public final class GetClientTokenByMasterTokenRequest_RequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;

  public GetClientTokenByMasterTokenRequest_RequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Returns a new RequestFactory each time. The backend config comes first, then the common
    // query.
    return new GetClientTokenByMasterTokenRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
