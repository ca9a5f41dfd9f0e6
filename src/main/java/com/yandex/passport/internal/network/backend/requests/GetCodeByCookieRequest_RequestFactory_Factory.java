/*
 * Builds GetCodeByCookieRequest.RequestFactory objects. Unlike the two-provider request factories
 * here, it also takes a CredentialsProvider, so each get() resolves three providers and passes
 * their values, in field order, to a new RequestFactory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCodeByCookieRequest_RequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> networkProvider;
  public final Provider<CommonBackendQuery> clientProvider;
  /**
   * A javax.inject.Provider around a CredentialsProvider, resolved again on each get() and passed
   * as the third argument.
   */
  public final Provider<CredentialsProvider> credentialsProvider;

  public GetCodeByCookieRequest_RequestFactory_Factory(Provider<BackendConfigFactory> networkProvider,
      Provider<CommonBackendQuery> clientProvider, Provider<CredentialsProvider> credentialsProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public Object get() {
    return new GetCodeByCookieRequest.RequestFactory(networkProvider.get(), clientProvider.get(), credentialsProvider.get());
  }
}
