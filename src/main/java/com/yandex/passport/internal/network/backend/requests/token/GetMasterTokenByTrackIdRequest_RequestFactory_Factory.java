/*
 * Dagger factory that feeds a backend config factory, the common backend query and a credentials
 * provider into GetMasterTokenByTrackIdRequest.RequestFactory. The constructor only stores the
 * three providers, so nothing is resolved until get() runs.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetMasterTokenByTrackIdRequest.RequestFactory from what its providers hold at that moment.
 */
public final class GetMasterTokenByTrackIdRequest_RequestFactory_Factory implements Factory {
  /**
   * Goes first into the RequestFactory constructor. The argument order in get() must match that
   * constructor.
   */
  public final Provider<BackendConfigFactory> requestCreatorProvider;
  public final Provider<CommonBackendQuery> commonBackendQueryProvider;
  public final Provider<CredentialsProvider> masterCredentialsProviderProvider;

  public GetMasterTokenByTrackIdRequest_RequestFactory_Factory(Provider<BackendConfigFactory> requestCreatorProvider, Provider<CommonBackendQuery> commonBackendQueryProvider, Provider<CredentialsProvider> masterCredentialsProviderProvider) {
    this.requestCreatorProvider = requestCreatorProvider;
    this.commonBackendQueryProvider = commonBackendQueryProvider;
    this.masterCredentialsProviderProvider = masterCredentialsProviderProvider;
  }

  @Override
  public Object get() {
    // Each provider is read once per call, left to right. The result is typed Object because the
    // class implements the raw Factory type, so callers cast it.
    return new GetMasterTokenByTrackIdRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get(), masterCredentialsProviderProvider.get());
  }
}
