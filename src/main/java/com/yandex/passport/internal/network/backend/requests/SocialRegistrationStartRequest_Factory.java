package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies SocialRegistrationStartRequest with dispatchers, the HTTP use case, the analytics
 * logger, a result transformer and a request factory.
 */
public final class SocialRegistrationStartRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<SocialRegistrationStartRequest.ResultTransformer> resultTransformerProvider;
  public final p.a.a<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider;

  public SocialRegistrationStartRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<SocialRegistrationStartRequest.ResultTransformer> resultTransformerProvider,
      p.a.a<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new request and reads all five sources again. The result transformer must
    // precede the request factory, as in the constructor.
    return new SocialRegistrationStartRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
