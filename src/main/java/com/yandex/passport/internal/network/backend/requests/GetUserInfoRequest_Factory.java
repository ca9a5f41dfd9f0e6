/*
 * Builds a GetUserInfoRequest on demand for the dependency-injection graph. The constructor only
 * stores seven providers and resolves none of them. get() calls each provider once and passes the
 * values positionally to the GetUserInfoRequest constructor. Whether two requests share a
 * dispatcher, transformer or tombstone manager depends on what each provider returns, not on this
 * class.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetUserInfoRequest from what its providers hold at that moment.
 */
public final class GetUserInfoRequest_Factory implements Factory {
  /**
   * The fields are final, so the provider set is fixed at construction, and they are read only
   * inside get().
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider;
  public final Provider<AnalyticsLogger> backendReporterProvider;
  /**
   * Separate response and result transformers are injected; this class passes both along without
   * touching them.
   */
  public final Provider<GetUserInfoRequest.AccountResponseTransformer> responseTransformerProvider;
  public final Provider<GetUserInfoRequest.AccountResultTransformer> resultTransformerProvider;
  /**
   * The tombstone manager provider is the only dependency here that the other request factories in
   * this package do not take.
   */
  public final Provider<MasterTokenTombstoneManager> masterTokenTombstoneManagerProvider;
  public final Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider;

  public GetUserInfoRequest_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<HttpRequestUseCase> okHttpRequestUseCaseProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<GetUserInfoRequest.AccountResponseTransformer> responseTransformerProvider, Provider<GetUserInfoRequest.AccountResultTransformer> resultTransformerProvider, Provider<MasterTokenTombstoneManager> masterTokenTombstoneManagerProvider, Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.okHttpRequestUseCaseProvider = okHttpRequestUseCaseProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.responseTransformerProvider = responseTransformerProvider;
    this.resultTransformerProvider = resultTransformerProvider;
    this.masterTokenTombstoneManagerProvider = masterTokenTombstoneManagerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so if a provider throws, the providers after it are
    // not called and no request is built. Because Factory is raw here, the result is typed Object
    // and the caller casts it.
    return new GetUserInfoRequest(coroutineDispatchersProvider.get(), okHttpRequestUseCaseProvider.get(), backendReporterProvider.get(), responseTransformerProvider.get(), resultTransformerProvider.get(), masterTokenTombstoneManagerProvider.get(), requestFactoryProvider.get());
  }
}
