package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies DeviceAuthorizationCommitRequest with four dependencies and no transformer: the
 * dispatchers, the HTTP use case, the analytics logger and the request factory.
 */
public final class DeviceAuthorizationCommitRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider;

  public DeviceAuthorizationCommitRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new request per call. The request factory is passed last, matching the constructor.
    return new DeviceAuthorizationCommitRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
