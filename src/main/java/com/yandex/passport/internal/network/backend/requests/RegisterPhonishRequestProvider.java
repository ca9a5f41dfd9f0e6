/*
 * Assembles RegisterPhonishRequest from dispatchers, the HTTP use case, the analytics logger, a
 * ResponseTransformer and a RequestFactory. The transformer type is the one
 * RegisterPhonishResponseTransformerProvider builds with a Clock, and the factory type is the one
 * RegisterPhonishRequestFactoryProvider builds. The constructor stores the providers, and they are
 * called only in get().
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPhonishRequestProvider implements Factory<RegisterPhonishRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the response transformer, which the request takes fourth, ahead of its factory.
     */
    public final Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider;

    public final Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider;

    public RegisterPhonishRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider, Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Returns a new request on each call, with dependencies resolved in constructor order.
     */
    @Override
    public RegisterPhonishRequest get() {
        return new RegisterPhonishRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.responseTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
