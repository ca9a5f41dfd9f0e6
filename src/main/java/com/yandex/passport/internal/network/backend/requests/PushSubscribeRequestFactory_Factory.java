/*
 * Supplies PushSubscribeRequest.RequestFactory to the injection graph. Both providers are resolved
 * only when get() runs, and the result is never cached.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.BackendConfigFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new request factory from the request creator and the common backend query.
 */
public final class PushSubscribeRequestFactory_Factory implements Factory {
  public final Provider<BackendConfigFactory> requestCreatorProvider;
  public final Provider<CommonBackendQuery> commonBackendQueryProvider;

  public PushSubscribeRequestFactory_Factory(Provider<BackendConfigFactory> requestCreatorProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
    this.requestCreatorProvider = requestCreatorProvider;
    this.commonBackendQueryProvider = commonBackendQueryProvider;
  }

  @Override
  public Object get() {
    // The request creator provider is called first and the common query second, so if the first
    // throws the second is never read. The result leaves as Object through the raw Factory.
    return new PushSubscribeRequest.RequestFactory(requestCreatorProvider.get(), commonBackendQueryProvider.get());
  }
}
