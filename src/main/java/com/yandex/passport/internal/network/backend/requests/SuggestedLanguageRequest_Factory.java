/*
 * Supplies SuggestedLanguageRequest instances through the Factory contract. Four providers are
 * stored at construction: dispatchers, the HTTP use case, the analytics logger and a
 * SuggestedLanguageRequestFactory. Each get() resolves them in that order and builds a new
 * request, so no request object is reused.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestedLanguageRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * The nested factory type is SuggestedLanguageRequestFactory rather than RequestFactory, and it
   * is passed as the request's last constructor argument.
   */
  public final Provider<SuggestedLanguageRequest.SuggestedLanguageRequestFactory> requestFactoryProvider;

  public SuggestedLanguageRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<SuggestedLanguageRequest.SuggestedLanguageRequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // The argument order must track the SuggestedLanguageRequest constructor; each provider is
    // called once per get().
    return new SuggestedLanguageRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), requestFactoryProvider.get());
  }
}
