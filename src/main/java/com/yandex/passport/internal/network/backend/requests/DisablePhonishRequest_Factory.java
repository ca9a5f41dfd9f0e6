/*
 * Supplies DisablePhonishRequest instances for dependency injection. The constructor records
 * providers for the coroutine dispatchers, the HTTP request use case, the analytics logger and
 * DisablePhonishRequest.RequestFactory. Every get() calls each provider once and passes the four
 * values to a new DisablePhonishRequest.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisablePhonishRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  public final Provider<DisablePhonishRequest.RequestFactory> requestFactoryProvider;

  public DisablePhonishRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<DisablePhonishRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so providers that create values lazily do so in this
    // order: dispatchers, HTTP use case, logger, request factory.
    return new DisablePhonishRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
