/*
 * Assembles a GetDeviceCodeRequest from six providers: the usual dispatchers, HTTP request use
 * case and analytics logger, plus a response transformer, a result transformer and a
 * RequestFactory of the type CredentialsParamsFactory builds. Nothing is resolved at construction,
 * and get() pulls all six in constructor order and passes them straight to the request.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CredentialsRequestFactory implements Factory {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Despite the field name, this supplies GetDeviceCodeRequest.ResponseTransformer.
     */
    public final Provider<GetDeviceCodeRequest.ResponseTransformer> optionsProvider;

    /**
     * Despite the field name, this holds GetDeviceCodeRequest.ResultTransformer.
     */
    public final Provider<GetDeviceCodeRequest.ResultTransformer> sessionProvider;

    public final Provider<GetDeviceCodeRequest.RequestFactory> paramsProvider;

    public CredentialsRequestFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetDeviceCodeRequest.ResponseTransformer> optionsProvider, Provider<GetDeviceCodeRequest.ResultTransformer> sessionProvider, Provider<GetDeviceCodeRequest.RequestFactory> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.optionsProvider = optionsProvider;
        this.sessionProvider = sessionProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public Object get() {
        // Argument order is dispatchers, use case, logger, response transformer, result
        // transformer, params. Reordering the constructor parameters requires matching changes
        // here.
        return new GetDeviceCodeRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.optionsProvider.get(), this.sessionProvider.get(), this.paramsProvider.get());
    }
}
