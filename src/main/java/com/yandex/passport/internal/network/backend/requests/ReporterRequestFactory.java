package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import n.b.d;
import p.a.a;

/**
 * Builds ReporterRequest, which takes separate options and params in addition to the shared
 * dispatchers, HTTP use case and analytics logger.
 */
public final class ReporterRequestFactory implements d {

    public final a<CoroutineDispatchers> dispatchersProvider;

    public final a<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final a<AnalyticsLogger> analyticsLoggerProvider;

    public final a<ReporterRequest.ReporterOptions> optionsProvider;

    public final a<ReporterRequest.ReporterParams> paramsProvider;

    public ReporterRequestFactory(a<CoroutineDispatchers> dispatchersProvider, a<HttpRequestUseCase> httpRequestUseCaseProvider, a<AnalyticsLogger> analyticsLoggerProvider, a<ReporterRequest.ReporterOptions> optionsProvider, a<ReporterRequest.ReporterParams> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.optionsProvider = optionsProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Creates a new ReporterRequest per call. Options are passed before params, and the result is
     * returned as Object for the caller to cast.
     */
    @Override
    public Object get() {
        return new ReporterRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.optionsProvider.get(), this.paramsProvider.get());
    }
}
