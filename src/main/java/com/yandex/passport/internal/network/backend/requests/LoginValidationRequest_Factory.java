/*
 * Supplies LoginValidationRequest instances through the Factory contract. The constructor stores
 * five providers: dispatchers, the HTTP use case, the analytics logger,
 * LoginValidationRequest.ResultTransformer and LoginValidationRequest.RequestFactory. Each get()
 * resolves every provider once and passes the values to a new LoginValidationRequest, so repeated
 * calls never return the same request object.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginValidationRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;
  public final Provider<HttpRequestUseCase> httpClientProvider;
  public final Provider<AnalyticsLogger> analyticsProvider;
  /**
   * Provides the result transformer that get() passes as the fourth constructor argument, after
   * the analytics logger.
   */
  public final Provider<LoginValidationRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<LoginValidationRequest.RequestFactory> requestFactoryProvider;

  public LoginValidationRequest_Factory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<HttpRequestUseCase> httpClientProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<LoginValidationRequest.ResultTransformer> resultTransformerProvider,
      Provider<LoginValidationRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right; a provider that builds its value lazily does so in
    // this order, ending with the request factory.
    return new LoginValidationRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
