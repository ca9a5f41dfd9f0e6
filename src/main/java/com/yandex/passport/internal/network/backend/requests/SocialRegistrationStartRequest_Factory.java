/*
 * Supplies SocialRegistrationStartRequest instances for injection. The constructor stores
 * providers for coroutine dispatchers, the HTTP request use case, the analytics logger,
 * SocialRegistrationStartRequest.ResultTransformer and
 * SocialRegistrationStartRequest.RequestFactory. Each get() resolves all five providers once and
 * passes their values to a new request, so callers receive a distinct object per call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialRegistrationStartRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * Supplies the result transformer that get() passes as the fourth constructor argument, between
   * the logger and the request factory.
   */
  public final Provider<SocialRegistrationStartRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider;

  public SocialRegistrationStartRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<SocialRegistrationStartRequest.ResultTransformer> resultTransformerProvider,
      Provider<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these calls left to right, so lazily created dependencies appear in
    // constructor order; a change to that constructor must be mirrored here position by position.
    return new SocialRegistrationStartRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
