package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import n.b.d;
import p.a.a;

/**
 * Builds CredentialsRequest, the widest request here. Besides dispatchers, HTTP use case and
 * analytics logger, it needs request options, a session provider and credentials params.
 */
public final class CredentialsRequestFactory implements d {

    public final a<CoroutineDispatchers> dispatchersProvider;

    public final a<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final a<AnalyticsLogger> analyticsLoggerProvider;

    public final a<CredentialsRequest.RequestOptions> optionsProvider;

    public final a<CredentialsRequest.SessionProvider> sessionProvider;

    public final a<CredentialsRequest.CredentialsRequestParams> paramsProvider;

    public CredentialsRequestFactory(a<CoroutineDispatchers> dispatchersProvider, a<HttpRequestUseCase> httpRequestUseCaseProvider, a<AnalyticsLogger> analyticsLoggerProvider, a<CredentialsRequest.RequestOptions> optionsProvider, a<CredentialsRequest.SessionProvider> sessionProvider, a<CredentialsRequest.CredentialsRequestParams> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.optionsProvider = optionsProvider;
        this.sessionProvider = sessionProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Creates a new CredentialsRequest on each call. The six get() calls run in constructor order,
     * so options are fetched before the session provider and params.
     */
    @Override
    public Object get() {
        return new CredentialsRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.optionsProvider.get(), this.sessionProvider.get(), this.paramsProvider.get());
    }
}
