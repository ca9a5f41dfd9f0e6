package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import n.b.d;
import p.a.a;

/**
 * Has the same shape as CoroutineRequestFactory, but the fourth source yields
 * CoroutineRequestAlt.CoroutineRequestAltParams and the product is a CoroutineRequestAlt.
 */
public final class CoroutineRequestFactoryAlt implements d {

    public final a<CoroutineDispatchers> dispatchersProvider;

    public final a<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final a<AnalyticsLogger> analyticsLoggerProvider;

    public final a<CoroutineRequestAlt.CoroutineRequestAltParams> paramsProvider;

    public CoroutineRequestFactoryAlt(a<CoroutineDispatchers> dispatchersProvider, a<HttpRequestUseCase> httpRequestUseCaseProvider, a<AnalyticsLogger> analyticsLoggerProvider, a<CoroutineRequestAlt.CoroutineRequestAltParams> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Creates a new CoroutineRequestAlt per call. The four get() calls run left to right, in
     * constructor parameter order.
     */
    @Override
    public Object get() {
        return new CoroutineRequestAlt(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
