/*
 * Builds CompleteStatusRequest.RequestFactory objects for injection: the constructor stores two
 * providers, and each get() takes one value from each and passes both to a new RequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteStatusRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public CompleteStatusRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider, Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the BackendConfigFactory provider is queried
    // before the CommonBackendQuery provider on every call.
    return new CompleteStatusRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
