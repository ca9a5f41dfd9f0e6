/*
 * Wires the shared networking pieces (coroutine dispatchers, the HTTP request use case and the
 * analytics logger) into a PushUnsubscribeRequest together with its request factory. All four
 * dependencies arrive as providers and are resolved only inside get(), so constructing this
 * factory triggers none of them.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces PushUnsubscribeRequest. Its fourth input is PushUnsubscribeRequest.RequestFactory,
 * the type BackendParamsFactoryAlt returns.
 */
public final class CoroutineRequestFactoryAlt2 implements Factory {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Typed provider for the request-building half. The constructor order below matches
     * PushUnsubscribeRequest's parameter order, which puts this input last.
     */
    public final Provider<PushUnsubscribeRequest.RequestFactory> paramsProvider;

    public CoroutineRequestFactoryAlt2(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PushUnsubscribeRequest.RequestFactory> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Each call makes a new PushUnsubscribeRequest. Nothing is cached in this factory, and results
     * are typed as Object.
     */
    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the dispatchers provider is asked first and
        // the params provider last.
        return new PushUnsubscribeRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
