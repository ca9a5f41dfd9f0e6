package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Supplies SmsCodeVerificationRequest with dispatchers, the HTTP use case, the analytics logger, a
 * result transformer and a request factory; there is no response transformer.
 */
public final class SmsCodeVerificationRequest_Factory implements n.b.d {
  public final p.a.a<CoroutineDispatchers> coroutineProvider;
  public final p.a.a<HttpRequestUseCase> httpClientProvider;
  public final p.a.a<AnalyticsLogger> analyticsProvider;
  public final p.a.a<SmsCodeVerificationRequest.ResultTransformer> resultTransformerProvider;
  public final p.a.a<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider;

  public SmsCodeVerificationRequest_Factory(p.a.a<CoroutineDispatchers> coroutineProvider,
      p.a.a<HttpRequestUseCase> httpClientProvider, p.a.a<AnalyticsLogger> analyticsProvider,
      p.a.a<SmsCodeVerificationRequest.ResultTransformer> resultTransformerProvider,
      p.a.a<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineProvider = coroutineProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // A new request per call, with every source read again. The result transformer comes before
    // the request factory, as in the constructor.
    return new SmsCodeVerificationRequest(coroutineProvider.get(), httpClientProvider.get(), analyticsProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
