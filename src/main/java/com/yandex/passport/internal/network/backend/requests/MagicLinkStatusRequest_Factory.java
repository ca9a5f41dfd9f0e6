/*
 * Supplies MagicLinkStatusRequest instances for injection. It stores providers for dispatchers, an
 * HTTP request use case, the analytics logger, a ResponseTransformer and a RequestFactory. Each
 * get() resolves all five and builds a new request. The HTTP provider is declared with a wildcard,
 * so any provider of an HttpRequestUseCase subtype can be passed to the constructor.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MagicLinkStatusRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  /**
   * With ? extends, get() returns an unknown subtype that is still usable as an
   * HttpRequestUseCase, and a provider of that subtype is accepted without a cast.
   */
  public final Provider<? extends HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * Unlike the request factories here that take a ResultTransformer, this one takes a
   * ResponseTransformer.
   */
  public final Provider<MagicLinkStatusRequest.ResponseTransformer> responseTransformerProvider;
  public final Provider<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider;

  public MagicLinkStatusRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<? extends HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<MagicLinkStatusRequest.ResponseTransformer> responseTransformerProvider,
      Provider<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Order must match the MagicLinkStatusRequest constructor: dispatchers, HTTP use case, logger,
    // response transformer, request factory.
    return new MagicLinkStatusRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), responseTransformerProvider.get(), requestFactoryProvider.get());
  }
}
