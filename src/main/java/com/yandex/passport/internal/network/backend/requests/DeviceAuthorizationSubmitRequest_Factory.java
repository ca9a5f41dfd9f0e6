package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies DeviceAuthorizationSubmitRequest. Its request factory type is
 * DeviceAuthorizationRequestFactory rather than RequestFactory, and there is no transformer.
 */
public final class DeviceAuthorizationSubmitRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory> requestFactoryProvider;

  public DeviceAuthorizationSubmitRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<DeviceAuthorizationSubmitRequest.DeviceAuthorizationRequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // A new request per call, with the request factory passed last to match the constructor.
    return new DeviceAuthorizationSubmitRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
