/*
 * Builds an ExperimentsRequest on each get() from five providers: the coroutine dispatchers, the
 * HttpRequestUseCase, the AnalyticsLogger, a ResponseTransformer and an ExperimentsRequestFactory.
 * The request-building dependency is the nested ExperimentsRequestFactory type, not a nested
 * RequestFactory as in the other requests. Nothing is resolved until get() runs, and the raw
 * Factory type makes get() return Object, so callers cast it.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsRequest from what its providers hold at that moment.
 */
public final class ExperimentsRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * Supplies the ExperimentsRequest.ResponseTransformer passed fourth.
   */
  public final Provider<ExperimentsRequest.ResponseTransformer> responseTransformerProvider;
  /**
   * Typed ExperimentsRequest.ExperimentsRequestFactory; a provider of any other request-factory
   * type would not fit this constructor slot.
   */
  public final Provider<ExperimentsRequest.ExperimentsRequestFactory> requestFactoryProvider;

  public ExperimentsRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<ExperimentsRequest.ResponseTransformer> responseTransformerProvider, Provider<ExperimentsRequest.ExperimentsRequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Left-to-right evaluation means the request factory is fetched last, after the
    // ResponseTransformer.
    return new ExperimentsRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), responseTransformerProvider.get(), requestFactoryProvider.get());
  }
}
