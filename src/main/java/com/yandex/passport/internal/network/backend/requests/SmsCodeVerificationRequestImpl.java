package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for SmsCodeVerificationRequest. Each get() builds a new request from what its providers hold at that
 * moment, with the request factory passed last.
 */
public final class SmsCodeVerificationRequestImpl implements Factory<SmsCodeVerificationRequest> {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<? extends HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  public final Provider<SmsCodeVerificationRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<? extends SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider;

  public SmsCodeVerificationRequestImpl(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<? extends HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<SmsCodeVerificationRequest.ResultTransformer> resultTransformerProvider, Provider<? extends SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public SmsCodeVerificationRequest get() {
    return new SmsCodeVerificationRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
