package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies DisablePhonishRequest with four dependencies and no transformer: dispatchers, HTTP use
 * case, analytics logger and request factory.
 */
public final class DisablePhonishRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<DisablePhonishRequest.RequestFactory> requestFactoryProvider;

  public DisablePhonishRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<DisablePhonishRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // A new request on every call; the argument order matches the constructor's parameter list.
    return new DisablePhonishRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
