/*
 * Builds GetClientTokenByMasterTokenRequest.ResultTransformer objects. The EventReporter provider
 * is stored once, and each get() passes a fresh lookup from it into a new transformer.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.analytics.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetClientTokenByMasterTokenRequest_ResultTransformer_Factory implements Factory {
  public final Provider<EventReporter> analyticsProvider;

  public GetClientTokenByMasterTokenRequest_ResultTransformer_Factory(Provider<EventReporter> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    return new GetClientTokenByMasterTokenRequest.ResultTransformer(analyticsProvider.get());
  }
}
