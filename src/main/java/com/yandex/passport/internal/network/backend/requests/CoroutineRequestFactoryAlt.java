package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Has the same shape as CoroutineRequestFactory, but the fourth source yields
 * PushSubscribeRequest.RequestFactory and the product is a PushSubscribeRequest.
 */
public final class CoroutineRequestFactoryAlt implements Factory {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<PushSubscribeRequest.RequestFactory> paramsProvider;

    public CoroutineRequestFactoryAlt(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PushSubscribeRequest.RequestFactory> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Creates a new PushSubscribeRequest per call. The four get() calls run left to right, in
     * constructor parameter order.
     */
    @Override
    public Object get() {
        return new PushSubscribeRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
