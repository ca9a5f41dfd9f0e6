/*
 * Creates AuthorizeByPasswordRequest objects from five providers: dispatchers, the HTTP use case,
 * the analytics logger, a response transformer and a request factory. The transformer and factory
 * types are the ones that AuthorizeByPasswordResponseTransformerProvider and
 * AuthorizeByPasswordRequestFactoryProvider in this package construct. Nothing is resolved at
 * construction time.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizeByPasswordRequestProvider implements Factory<AuthorizeByPasswordRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the ResponseTransformer, which the request constructor takes fourth, between the
     * logger and the factory.
     */
    public final Provider<AuthorizeByPasswordRequest.ResponseTransformer> responseTransformerProvider;

    public final Provider<AuthorizeByPasswordRequest.RequestFactory> requestFactoryProvider;

    public AuthorizeByPasswordRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<AuthorizeByPasswordRequest.ResponseTransformer> responseTransformerProvider, Provider<AuthorizeByPasswordRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Resolves all five providers in constructor order and returns a new request. The transformer
     * and factory are fetched anew on each call, so two requests share them only if those bindings
     * are scoped.
     */
    @Override
    public AuthorizeByPasswordRequest get() {
        return new AuthorizeByPasswordRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.responseTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
