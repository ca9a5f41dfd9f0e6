/*
 * Supplies GetCodeByCookieRequest instances for injection. Five providers are stored at
 * construction: dispatchers, the HTTP use case, the analytics logger, the request's
 * ResultTransformer and its RequestFactory. Each get() resolves them all and constructs a new
 * request, so the transformer and request factory reach the request only through this call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCodeByCookieRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * Unlike some requests here, this one takes a ResultTransformer but no ResponseTransformer.
   */
  public final Provider<GetCodeByCookieRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider;

  public GetCodeByCookieRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<GetCodeByCookieRequest.ResultTransformer> resultTransformerProvider,
      Provider<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right, so the result transformer is obtained before the request
    // factory; the order must match the GetCodeByCookieRequest constructor.
    return new GetCodeByCookieRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
