package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * Unlike the sibling request factories, this one needs a third source, a CredentialsProvider, in
 * addition to the backend config and the common query.
 */
public final class GetCodeByCookieRequest_RequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;
  public final p.a.a<CredentialsProvider> credentialsProvider;

  public GetCodeByCookieRequest_RequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider, p.a.a<CredentialsProvider> credentialsProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public Object get() {
    // Argument order is backend config, common query, then credentials; a new RequestFactory is
    // built on every call.
    return new GetCodeByCookieRequest.RequestFactory(networkProvider.get(), clientProvider.get(), credentialsProvider.get());
  }
}
