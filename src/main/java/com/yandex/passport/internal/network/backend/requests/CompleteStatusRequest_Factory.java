/*
 * Builds CompleteStatusRequest instances from five providers, resolved at each get() call rather
 * than at construction. Alongside the dispatchers, the HttpRequestUseCase, the AnalyticsLogger and
 * the request's nested RequestFactory, this request also receives a MasterTokenTombstoneManager.
 * get() returns Object because the raw Factory type is implemented, so callers cast the result.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CompleteStatusRequest from what its providers hold at that moment.
 */
public final class CompleteStatusRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  public final Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider;
  /**
   * Typed MasterTokenTombstoneManager rather than MasterTokenTombstoneManagerImpl, so whatever
   * binding supplies that type is what the request gets, passed as its last argument.
   */
  public final Provider<MasterTokenTombstoneManager> masterTokenTombstoneManagerProvider;

  /**
   * Only assigns the fields and calls no provider, so creating this factory triggers nothing in
   * its dependencies.
   */
  public CompleteStatusRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider, Provider<MasterTokenTombstoneManager> masterTokenTombstoneManagerProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.masterTokenTombstoneManagerProvider = masterTokenTombstoneManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the tombstone manager is fetched last, after the
    // other four providers have answered.
    return new CompleteStatusRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), requestFactoryProvider.get(), masterTokenTombstoneManagerProvider.get());
  }
}
