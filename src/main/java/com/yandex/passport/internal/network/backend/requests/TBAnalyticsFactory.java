/*
 * Builds SuggestedLanguageRequest for the injection graph. Four providers are held from
 * construction and resolved only inside get(), once each per call. The values are passed
 * positionally to the request constructor.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies SuggestedLanguageRequest, the request the suggested-language use case runs. Each get()
 * builds a new request, with the request factory passed last.
 */
public final class TBAnalyticsFactory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * The wildcard accepts a provider of any HttpRequestUseCase subtype, and get() on it still
   * yields a value usable as HttpRequestUseCase.
   */
  public final Provider<? extends HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * Typed as SuggestedLanguageRequest.SuggestedLanguageRequestFactory; its value is the
   * constructor's last argument.
   */
  public final Provider<SuggestedLanguageRequest.SuggestedLanguageRequestFactory> requestFactoryProvider;

  public TBAnalyticsFactory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<? extends HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<SuggestedLanguageRequest.SuggestedLanguageRequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // If an earlier provider throws, the later ones are not called. The raw Factory returns the
    // request as Object.
    return new SuggestedLanguageRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), requestFactoryProvider.get());
  }
}
