package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * networkProvider yields the BackendConfigFactory and clientProvider yields the
 * CommonBackendQuery.
 */
public final class MagicLinkStatusRequest_RequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;

  public MagicLinkStatusRequest_RequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Builds a separate RequestFactory on each call from freshly read sources.
    return new MagicLinkStatusRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
