/*
 * Creates GetClientTokenByMasterTokenRequest objects for injection. Besides the dispatchers, HTTP
 * use case and analytics logger that the other request factories here also take, it holds
 * providers for a ResponseTransformer, a ResultTransformer and a RequestFactory, all nested in
 * GetClientTokenByMasterTokenRequest. Each get() resolves all six providers and constructs a new
 * request, so every request receives both transformers alongside its request factory.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetClientTokenByMasterTokenRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * The response and result transformers are separate types with separate providers, and each is
   * resolved independently on every get().
   */
  public final Provider<GetClientTokenByMasterTokenRequest.ResponseTransformer> responseTransformerProvider;
  public final Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider;

  public GetClientTokenByMasterTokenRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<GetClientTokenByMasterTokenRequest.ResponseTransformer> responseTransformerProvider,
      Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider,
      Provider<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Argument order is fixed: dispatchers, HTTP use case, logger, response transformer, result
    // transformer, request factory; a constructor change must be mirrored here in the same
    // positions.
    return new GetClientTokenByMasterTokenRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), responseTransformerProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
