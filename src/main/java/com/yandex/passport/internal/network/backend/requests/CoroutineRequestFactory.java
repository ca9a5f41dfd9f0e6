package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import n.b.d;
import p.a.a;

/**
 * Assembles a CoroutineRequest from four sources stored at construction. The fields are final, so
 * the sources cannot be replaced later.
 */
public final class CoroutineRequestFactory implements d {

    public final a<CoroutineDispatchers> dispatchersProvider;

    public final a<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final a<AnalyticsLogger> analyticsLoggerProvider;

    public final a<CoroutineRequest.CoroutineRequestParams> paramsProvider;

    public CoroutineRequestFactory(a<CoroutineDispatchers> dispatchersProvider, a<HttpRequestUseCase> httpRequestUseCaseProvider, a<AnalyticsLogger> analyticsLoggerProvider, a<CoroutineRequest.CoroutineRequestParams> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Each call creates a new CoroutineRequest. The result is typed as Object, so callers cast it
     * back to CoroutineRequest.
     */
    @Override
    public Object get() {
        return new CoroutineRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
