/*
 * Makes SocialRegistrationStartRequest.RequestFactory objects: two providers are stored at
 * construction, and each get() builds a new RequestFactory from one BackendConfigFactory and one
 * CommonBackendQuery.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialRegistrationStartRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;

  public SocialRegistrationStartRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Factory is implemented raw, so this returns Object; the BackendConfigFactory is passed first
    // and the CommonBackendQuery second.
    return new SocialRegistrationStartRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
