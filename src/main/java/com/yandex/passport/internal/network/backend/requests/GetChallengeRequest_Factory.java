/*
 * Builds GetChallengeRequest instances from four providers: coroutine dispatchers, an
 * HttpRequestUseCase, an AnalyticsLogger and the request's nested RequestFactory. The constructor
 * only stores the providers, so each get() fetches fresh values from them and propagates any
 * exception they throw. get() returns Object because the class implements the raw Factory type.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetChallengeRequest from what its providers hold at that moment.
 */
public final class GetChallengeRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Typed HttpRequestUseCase, whatever the field name suggests; it becomes the second argument.
   */
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  public final Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider;

  public GetChallengeRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // The argument order is dispatchers, HTTP use case, logger, then RequestFactory, and the
    // distinct types make a swapped order fail to compile.
    return new GetChallengeRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), requestFactoryProvider.get());
  }
}
