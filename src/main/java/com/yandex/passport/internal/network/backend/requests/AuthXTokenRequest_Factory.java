/*
 * Builds AuthXTokenRequest instances from four providers: coroutine dispatchers, an
 * HttpRequestUseCase, an AnalyticsLogger and the request's nested RequestFactory. The constructor
 * only stores the providers, so their values are fetched when get() is called, and a provider that
 * throws makes that get() throw. get() returns Object because the class implements the raw Factory
 * type, so callers cast the result.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthXTokenRequest from what its providers hold at that moment.
 */
public final class AuthXTokenRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Typed HttpRequestUseCase, whatever the field name suggests; its value becomes the request's
   * second constructor argument.
   */
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  /**
   * Typed AnalyticsLogger; its value goes in third.
   */
  public final Provider<AnalyticsLogger> backendReporterProvider;
  public final Provider<AuthXTokenRequest.RequestFactory> requestFactoryProvider;

  public AuthXTokenRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<AuthXTokenRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // The four types are distinct, so putting these arguments in the wrong order fails to compile
    // rather than miswiring the request.
    return new AuthXTokenRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), requestFactoryProvider.get());
  }
}
