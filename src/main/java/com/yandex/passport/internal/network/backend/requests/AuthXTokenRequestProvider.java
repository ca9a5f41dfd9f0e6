/*
 * Assembles an AuthXTokenRequest from four injected providers: coroutine dispatchers, the HTTP
 * request use case, the analytics logger and the request factory. The constructor stores the
 * providers untouched, and they are queried only inside get(), so dependencies are resolved lazily
 * on each call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthXTokenRequestProvider implements Factory<AuthXTokenRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<AuthXTokenRequest.RequestFactory> requestFactoryProvider;

    public AuthXTokenRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<AuthXTokenRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Constructs a new AuthXTokenRequest on every call. The arguments follow the AuthXTokenRequest
     * constructor's order, which takes the request factory last.
     */
    @Override
    public AuthXTokenRequest get() {
        return new AuthXTokenRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.requestFactoryProvider.get());
    }
}
