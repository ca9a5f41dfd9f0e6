/*
 * Creates LoginSuggestionsRequest instances for the injection graph. Five providers are stored
 * without being called and are resolved only in get(), one call each per request. The values go
 * positionally to the request constructor. Only a result transformer is injected, with no response
 * transformer beside it.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LoginSuggestionsRequest from what its providers hold at that moment.
 */
public final class LoginSuggestionsRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * This is the sole transformer this request receives, and it is the fourth constructor argument.
   */
  public final Provider<LoginSuggestionsRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<LoginSuggestionsRequest.RequestFactory> requestFactoryProvider;

  public LoginSuggestionsRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<LoginSuggestionsRequest.ResultTransformer> resultTransformerProvider, Provider<LoginSuggestionsRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Evaluation runs left to right, so a throwing provider stops the later ones from being called
    // and nothing is returned. The raw Factory types the result as Object.
    return new LoginSuggestionsRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
