/*
 * Builds AuthorizeByPasswordRequest.RequestFactory instances from a BackendConfigFactory and a
 * CommonBackendQuery. The constructor stores the two providers, and get() resolves them again on
 * every call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthorizeByPasswordRequest.RequestFactory from what its providers hold at that moment.
 */
public final class AuthorizeByPasswordRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> requestCreatorProvider;
  public final Provider<CommonBackendQuery> commonBackendQueryProvider;

  public AuthorizeByPasswordRequest_RequestFactory_Factory(Provider<BackendConfigFactory> requestCreatorProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
    this.requestCreatorProvider = requestCreatorProvider;
    this.commonBackendQueryProvider = commonBackendQueryProvider;
  }

  @Override
  public Object get() {
    // The BackendConfigFactory comes first and the CommonBackendQuery second, matching the
    // RequestFactory constructor.
    return new AuthorizeByPasswordRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get());
  }
}
