/*
 * Creates LoginSuggestionsRequest objects from dispatchers, the HTTP use case, the analytics
 * logger, a ResultTransformer and a RequestFactory. The constructor records all five providers,
 * and get() resolves them together, so each call yields an independent request instance.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginSuggestionsRequestProvider implements Factory<LoginSuggestionsRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the result transformer, supplied fourth, just before the request factory.
     */
    public final Provider<LoginSuggestionsRequest.ResultTransformer> resultTransformerProvider;

    public final Provider<LoginSuggestionsRequest.RequestFactory> requestFactoryProvider;

    public LoginSuggestionsRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<LoginSuggestionsRequest.ResultTransformer> resultTransformerProvider, Provider<LoginSuggestionsRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Pulls one value from each provider and constructs a new LoginSuggestionsRequest. If any
     * provider throws, the exception propagates out of get() and no request is returned.
     */
    @Override
    public LoginSuggestionsRequest get() {
        return new LoginSuggestionsRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
