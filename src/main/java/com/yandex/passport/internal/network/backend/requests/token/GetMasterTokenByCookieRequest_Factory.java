/*
 * Builds GetMasterTokenByCookieRequest on demand. The constructor keeps six providers without
 * calling them. get() resolves each once and passes the values positionally to the request
 * constructor. Both a response transformer and a result transformer are injected, so the request
 * receives two separate transformation steps.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetMasterTokenByCookieRequest from what its providers hold at that moment.
 */
public final class GetMasterTokenByCookieRequest_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * Fourth constructor argument, placed before the result transformer.
   */
  public final Provider<GetMasterTokenByCookieRequest.ResponseTransformer> responseTransformerProvider;
  /**
   * Fifth argument, which the request receives alongside the response transformer.
   */
  public final Provider<GetMasterTokenByCookieRequest.ResultTransformer> resultTransformerProvider;
  public final Provider<GetMasterTokenByCookieRequest.RequestFactory> requestFactoryProvider;

  public GetMasterTokenByCookieRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<GetMasterTokenByCookieRequest.ResponseTransformer> responseTransformerProvider, Provider<GetMasterTokenByCookieRequest.ResultTransformer> resultTransformerProvider, Provider<GetMasterTokenByCookieRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so an exception from any provider leaves the later
    // ones uncalled and returns no request. The raw Factory types the result as Object.
    return new GetMasterTokenByCookieRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), responseTransformerProvider.get(), resultTransformerProvider.get(), requestFactoryProvider.get());
  }
}
