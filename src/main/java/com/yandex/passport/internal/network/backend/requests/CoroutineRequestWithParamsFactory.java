/*
 * Produces UpdateAvatarRequest objects by resolving four providers at call time: coroutine
 * dispatchers, the HTTP request use case, the analytics logger and
 * UpdateAvatarRequest.RequestFactory. The constructor only stores the providers, so the cost of
 * creating dependencies is paid in get(), once per request built.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Assembles UpdateAvatarRequest. Its fourth input is the request's RequestFactory, the type
 * BackendParamsFactory returns, rather than a plain params object.
 */
public final class CoroutineRequestWithParamsFactory implements Factory {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Supplies the per-request building logic, while the other three fields carry the same
     * infrastructure inputs the sibling request factories take.
     */
    public final Provider<UpdateAvatarRequest.RequestFactory> paramsProvider;

    public CoroutineRequestWithParamsFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UpdateAvatarRequest.RequestFactory> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public Object get() {
        // A new UpdateAvatarRequest is created per call and returned as Object.
        return new UpdateAvatarRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
