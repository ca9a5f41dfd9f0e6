/*
 * Builds GetDeviceCodeRequest instances from six providers, the most of any request factory here.
 * The request takes both a ResponseTransformer and a ResultTransformer, alongside the dispatchers,
 * the HttpRequestUseCase, the AnalyticsLogger and its nested RequestFactory. The constructor only
 * stores the providers, and each get() queries all six left to right before calling the request
 * constructor. Because the raw Factory type is implemented, get() returns Object for the caller to
 * cast.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetDeviceCodeRequest from what its providers hold at that moment.
 */
public final class GetDeviceCodeRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * Supplies the GetDeviceCodeRequest.ResponseTransformer, the fourth argument.
   */
  public final Provider<GetDeviceCodeRequest.ResponseTransformer> responseTransformerProvider;
  /**
   * Supplies the GetDeviceCodeRequest.ResultTransformer, the fifth argument; its own factory needs
   * an EventReporter.
   */
  public final Provider<GetDeviceCodeRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider;

  public GetDeviceCodeRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<GetDeviceCodeRequest.ResponseTransformer> responseTransformerProvider, Provider<GetDeviceCodeRequest.ResultTransformer> resultTransformerProvider, Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // The two transformers have different types, so swapping them is a compile error; if a
    // provider throws, the ones after it are never queried.
    return new GetDeviceCodeRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), responseTransformerProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
