/*
 * Builds a GetDeviceCodeRequest.ResultTransformer around the EventReporter that its one provider
 * returns when get() is called.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.analytics.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetDeviceCodeRequest.ResultTransformer from what its providers hold at that moment.
 */
public final class GetDeviceCodeRequest_ResultTransformer_Factory implements Factory {
  /**
   * Typed EventReporter despite its name; its value is the transformer's only constructor
   * argument.
   */
  public final Provider<EventReporter> appAnalyticsTrackerProvider;

  public GetDeviceCodeRequest_ResultTransformer_Factory(Provider<EventReporter> appAnalyticsTrackerProvider) {
    this.appAnalyticsTrackerProvider = appAnalyticsTrackerProvider;
  }

  @Override
  public Object get() {
    return new GetDeviceCodeRequest.ResultTransformer(appAnalyticsTrackerProvider.get());
  }
}
