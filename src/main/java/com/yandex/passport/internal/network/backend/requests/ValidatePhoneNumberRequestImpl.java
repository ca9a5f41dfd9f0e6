package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ValidatePhoneNumberRequest. Each get() builds a new request from what its providers hold at that
 * moment, with the request factory passed last.
 */
public final class ValidatePhoneNumberRequestImpl implements Factory<ValidatePhoneNumberRequest> {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<? extends HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  public final Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer> resultTransformerProvider;
  public final Provider<? extends ValidatePhoneNumberRequest.RequestFactory> requestFactoryProvider;

  public ValidatePhoneNumberRequestImpl(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<? extends HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer> resultTransformerProvider, Provider<? extends ValidatePhoneNumberRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public ValidatePhoneNumberRequest get() {
    return new ValidatePhoneNumberRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
