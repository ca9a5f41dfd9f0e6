/*
 * Creates RegisterPhonishRequest instances for the injection graph. Five providers are kept
 * untouched until get(), which resolves each once per call and passes them positionally to the
 * constructor. This request takes a response transformer rather than a result transformer.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RegisterPhonishRequest from what its providers hold at that moment.
 */
public final class RegisterPhonishRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * The response transformer is the fourth argument, between the analytics logger and the request
   * factory.
   */
  public final Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider;
  public final Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider;

  public RegisterPhonishRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider, Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // If one provider throws, the ones after it in this argument list are never called. The raw
    // Factory returns the new request as Object.
    return new RegisterPhonishRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), responseTransformerProvider.get(), requestFactoryProvider.get());
  }
}
