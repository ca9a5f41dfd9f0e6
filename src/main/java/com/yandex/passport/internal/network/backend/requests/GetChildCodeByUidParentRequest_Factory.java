/*
 * Builds GetChildCodeByUidParentRequest instances from five providers. This request takes a
 * ResultTransformer, where several other requests here take a ResponseTransformer, plus the
 * dispatchers, the HttpRequestUseCase, the AnalyticsLogger and its nested RequestFactory. The
 * constructor only stores the providers; each get() queries all five in order and passes their
 * values to the request constructor, and a failing provider stops get() there.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetChildCodeByUidParentRequest from what its providers hold at that moment.
 */
public final class GetChildCodeByUidParentRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Named okHttpUseCaseProvider here, not okHttpRequestUseCaseProvider as in the sibling
   * factories, but it has the same HttpRequestUseCase type and fills the second slot.
   */
  public final Provider<HttpRequestUseCase> okHttpUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * Typed GetChildCodeByUidParentRequest.ResultTransformer; its value is the fourth argument.
   */
  public final Provider<GetChildCodeByUidParentRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider;

  public GetChildCodeByUidParentRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<GetChildCodeByUidParentRequest.ResultTransformer> resultTransformerProvider, Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpUseCaseProvider = okHttpUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // The five types are distinct, so the compiler catches any reordering of these arguments.
    return new GetChildCodeByUidParentRequest(coroutineDispatchersProvider.get(), okHttpUseCaseProvider.get(), backendReporterProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
