package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies MagicLinkStatusRequest; it takes a ResponseTransformer, not a ResultTransformer, so the
 * two transformer kinds are not interchangeable.
 */
public final class MagicLinkStatusRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<MagicLinkStatusRequest.ResponseTransformer> responseTransformerProvider;
  public final p.a.a<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider;

  public MagicLinkStatusRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<MagicLinkStatusRequest.ResponseTransformer> responseTransformerProvider,
      p.a.a<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new request per call. The response transformer is passed fourth and the request
    // factory last.
    return new MagicLinkStatusRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), responseTransformerProvider.get(), requestFactoryProvider.get());
  }
}
