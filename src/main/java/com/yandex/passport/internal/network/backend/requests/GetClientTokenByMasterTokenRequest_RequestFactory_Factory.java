/*
 * Builds GetClientTokenByMasterTokenRequest.RequestFactory objects, taking one value from a
 * BackendConfigFactory provider and one from a CommonBackendQuery provider on each get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetClientTokenByMasterTokenRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public GetClientTokenByMasterTokenRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // A new RequestFactory is created every time, even when both providers return the same objects
    // as on the previous call.
    return new GetClientTokenByMasterTokenRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
