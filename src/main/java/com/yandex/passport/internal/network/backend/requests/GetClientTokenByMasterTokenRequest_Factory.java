package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies GetClientTokenByMasterTokenRequest with six dependencies, including two distinct
 * transformers: a ResponseTransformer and a ResultTransformer.
 */
public final class GetClientTokenByMasterTokenRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<GetClientTokenByMasterTokenRequest.ResponseTransformer> responseTransformerProvider;
  public final p.a.a<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider;
  public final p.a.a<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider;

  public GetClientTokenByMasterTokenRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<GetClientTokenByMasterTokenRequest.ResponseTransformer> responseTransformerProvider,
      p.a.a<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider,
      p.a.a<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new request each call. The argument order follows the constructor: dispatchers,
    // HTTP, analytics, response transformer, result transformer, then request factory. The order
    // of the two transformers matters.
    return new GetClientTokenByMasterTokenRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), responseTransformerProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
