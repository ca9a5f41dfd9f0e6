package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import n.b.d;
import p.a.a;

/**
 * Assembles CoroutineRequestWithParams. Its fourth input is a CoroutineRequestWithParamsBuilder,
 * the type BackendParamsFactory returns, rather than a plain params object.
 */
public final class CoroutineRequestWithParamsFactory implements d {

    public final a<CoroutineDispatchers> dispatchersProvider;

    public final a<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final a<AnalyticsLogger> analyticsLoggerProvider;

    public final a<CoroutineRequestWithParams.CoroutineRequestWithParamsBuilder> paramsProvider;

    public CoroutineRequestWithParamsFactory(a<CoroutineDispatchers> dispatchersProvider, a<HttpRequestUseCase> httpRequestUseCaseProvider, a<AnalyticsLogger> analyticsLoggerProvider, a<CoroutineRequestWithParams.CoroutineRequestWithParamsBuilder> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Every call creates a new request, calling each field's get() exactly once, left to right.
     */
    @Override
    public Object get() {
        return new CoroutineRequestWithParams(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
