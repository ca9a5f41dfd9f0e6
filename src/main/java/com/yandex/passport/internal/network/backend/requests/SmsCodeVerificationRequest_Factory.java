/*
 * Supplies SmsCodeVerificationRequest instances through the Factory contract. Five providers are
 * captured at construction: dispatchers, an HTTP request use case, the analytics logger, a
 * ResultTransformer and a RequestFactory. Each get() resolves them all and builds a fresh request.
 * The HTTP provider uses a wildcard type, so a provider of any HttpRequestUseCase subtype can be
 * supplied.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsCodeVerificationRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  /**
   * The bounded wildcard lets get() return a subtype that the request still receives as an
   * HttpRequestUseCase, with no cast needed here.
   */
  public final Provider<? extends HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  public final Provider<SmsCodeVerificationRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider;

  public SmsCodeVerificationRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<? extends HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<SmsCodeVerificationRequest.ResultTransformer> resultTransformerProvider,
      Provider<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Providers run left to right in constructor order: dispatchers, HTTP use case, logger, result
    // transformer, then request factory.
    return new SmsCodeVerificationRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
