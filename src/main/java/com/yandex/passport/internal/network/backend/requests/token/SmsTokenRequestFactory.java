/*
 * Dagger factory that assembles a GetMasterTokenByTrackIdRequest from five providers: dispatchers,
 * the HTTP request use case, the analytics logger, a ResultTransformer and a RequestFactory.
 * Unlike the other request factories here, it takes no ResponseTransformer, matching the
 * five-argument constructor it calls.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsTokenRequestFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final Provider<GetMasterTokenByTrackIdRequest.ResultTransformer> resultTransformerProvider;
    public final Provider<GetMasterTokenByTrackIdRequest.RequestFactory> requestFactoryProvider;

    public SmsTokenRequestFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetMasterTokenByTrackIdRequest.ResultTransformer> resultTransformerProvider, Provider<GetMasterTokenByTrackIdRequest.RequestFactory> requestFactoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public Object get() {
        // Each call resolves every provider and builds a new request, in the order dispatchers,
        // HTTP use case, logger, result transformer and request factory.
        return new GetMasterTokenByTrackIdRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
