package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies GetCodeByCookieRequest with five dependencies. Its request factory is the one whose
 * factory also needs a CredentialsProvider.
 */
public final class GetCodeByCookieRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<GetCodeByCookieRequest.ResultTransformer> resultTransformerProvider;
  public final p.a.a<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider;

  public GetCodeByCookieRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<GetCodeByCookieRequest.ResultTransformer> resultTransformerProvider,
      p.a.a<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // A new request each call; the arguments follow the constructor order, ending with the result
    // transformer and then the request factory.
    return new GetCodeByCookieRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
