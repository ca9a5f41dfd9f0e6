/*
 * Supplies MagicLinkStatusRequest.RequestFactory through the typed Factory interface, so get()
 * returns the concrete type and callers need no cast.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.RequestCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies MagicLinkStatusRequest's request factory. The request creator and the common query are read from their
 * providers on every get().
 */
public final class MagicLinkStatusRequestFactoryImpl implements Factory<MagicLinkStatusRequest.RequestFactory> {
  /**
   * The first dependency is a RequestCreator, not the BackendConfigFactory that the raw factories
   * in this package take.
   */
  public final Provider<RequestCreator> requestCreatorProvider;
  public final Provider<CommonBackendQuery> commonBackendQueryProvider;

  public MagicLinkStatusRequestFactoryImpl(Provider<RequestCreator> requestCreatorProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
    this.requestCreatorProvider = requestCreatorProvider;
    this.commonBackendQueryProvider = commonBackendQueryProvider;
  }

  @Override
  public MagicLinkStatusRequest.RequestFactory get() {
    // The request creator is read before the common query, and a new RequestFactory comes back
    // from every call.
    return new MagicLinkStatusRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get());
  }
}
