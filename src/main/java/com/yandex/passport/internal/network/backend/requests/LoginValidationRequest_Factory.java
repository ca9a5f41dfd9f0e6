package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies LoginValidationRequest with five dependencies; its result transformer comes from the
 * holder-backed LoginValidationRequest_ResultTransformer_Factory shape.
 */
public final class LoginValidationRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<LoginValidationRequest.ResultTransformer> resultTransformerProvider;
  public final p.a.a<LoginValidationRequest.RequestFactory> requestFactoryProvider;

  public LoginValidationRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<LoginValidationRequest.ResultTransformer> resultTransformerProvider,
      p.a.a<LoginValidationRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Every call creates a new request and reads all five sources again. The argument order must
    // match the constructor's parameter list.
    return new LoginValidationRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
