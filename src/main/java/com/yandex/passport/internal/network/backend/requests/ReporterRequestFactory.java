/*
 * Assembles an ExperimentsRequest from five providers: the shared dispatchers, HTTP request use
 * case and analytics logger, plus a response transformer and an ExperimentsRequestFactory of the
 * type ReporterParamsFactory builds. It differs from CredentialsRequestFactory in having no result
 * transformer, so the request gets five arguments rather than six.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReporterRequestFactory implements Factory {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Despite its field name, this holds ExperimentsRequest.ResponseTransformer.
     */
    public final Provider<ExperimentsRequest.ResponseTransformer> optionsProvider;

    public final Provider<ExperimentsRequest.ExperimentsRequestFactory> paramsProvider;

    public ReporterRequestFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<ExperimentsRequest.ResponseTransformer> optionsProvider, Provider<ExperimentsRequest.ExperimentsRequestFactory> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.optionsProvider = optionsProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public Object get() {
        // All five providers are queried left to right on each call, and a new request is returned
        // as Object.
        return new ExperimentsRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.optionsProvider.get(), this.paramsProvider.get());
    }
}
