package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Builds a new GetMasterTokenByTrackIdRequest on every get() call. Unlike the other request
 * factories, it takes five dependencies and has no ResponseTransformer.
 */
public final class SmsTokenRequestFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<HttpRequestUseCase> httpRequestUseCaseProvider;
    public final p.a.a<AnalyticsLogger> analyticsLoggerProvider;
    public final p.a.a<GetMasterTokenByTrackIdRequest.ResultTransformer> resultTransformerProvider;
    public final p.a.a<GetMasterTokenByTrackIdRequest.RequestFactory> requestFactoryProvider;

    public SmsTokenRequestFactory(p.a.a<CoroutineDispatchers> dispatchersProvider, p.a.a<HttpRequestUseCase> httpRequestUseCaseProvider, p.a.a<AnalyticsLogger> analyticsLoggerProvider, p.a.a<GetMasterTokenByTrackIdRequest.ResultTransformer> resultTransformerProvider, p.a.a<GetMasterTokenByTrackIdRequest.RequestFactory> requestFactoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public Object get() {
        // The arguments must stay in constructor order: dispatchers, HTTP use case, logger, result
        // transformer, request factory.
        return new GetMasterTokenByTrackIdRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
