package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;

/**
 * The field names do not follow the types: networkProvider supplies the BackendConfigFactory and
 * clientProvider supplies the CommonBackendQuery.
 */
public final class SmsCodeVerificationRequest_RequestFactory_Factory implements n.b.d {
  public final p.a.a<BackendConfigFactory> networkProvider;
  public final p.a.a<CommonBackendQuery> clientProvider;

  public SmsCodeVerificationRequest_RequestFactory_Factory(p.a.a<BackendConfigFactory> networkProvider,
      p.a.a<CommonBackendQuery> clientProvider) {
    this.networkProvider = networkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Builds a new RequestFactory per call from both sources, read again each time.
    return new SmsCodeVerificationRequest.RequestFactory(networkProvider.get(), clientProvider.get());
  }
}
