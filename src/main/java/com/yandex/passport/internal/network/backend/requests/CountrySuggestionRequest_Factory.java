package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Builds a CountrySuggestionRequest from four sources; paramsProvider supplies the request
 * factory, despite its name.
 */
public final class CountrySuggestionRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<CountrySuggestionRequest.RequestFactory> paramsProvider;

  public CountrySuggestionRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<CountrySuggestionRequest.RequestFactory> paramsProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public Object get() {
    // A new request per call; arguments go in constructor order: dispatchers, HTTP use case,
    // analytics, then the request factory.
    return new CountrySuggestionRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), paramsProvider.get());
  }
}
