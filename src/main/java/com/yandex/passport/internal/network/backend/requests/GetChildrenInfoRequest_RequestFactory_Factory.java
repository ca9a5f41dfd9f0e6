/*
 * Makes GetChildrenInfoRequest.RequestFactory objects: two providers are stored at construction,
 * and each get() combines one value from each into a new RequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChildrenInfoRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public GetChildrenInfoRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // The BackendConfigFactory goes first and the CommonBackendQuery second, the order the
    // RequestFactory constructor takes them in.
    return new GetChildrenInfoRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
