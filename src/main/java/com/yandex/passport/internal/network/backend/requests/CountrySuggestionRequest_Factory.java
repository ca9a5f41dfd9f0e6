/*
 * Supplies CountrySuggestionRequest instances through the Factory contract. The constructor stores
 * four providers in final fields. Each get() asks every provider for a value and hands the four
 * results, in a fixed order, to a fresh CountrySuggestionRequest, so no request object is reused
 * between calls.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountrySuggestionRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  public final Provider<CountrySuggestionRequest.RequestFactory> paramsProvider;

  public CountrySuggestionRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<CountrySuggestionRequest.RequestFactory> paramsProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the CountrySuggestionRequest constructor; providers are
    // resolved left to right, dispatchers first and the request factory last.
    return new CountrySuggestionRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), paramsProvider.get());
  }
}
