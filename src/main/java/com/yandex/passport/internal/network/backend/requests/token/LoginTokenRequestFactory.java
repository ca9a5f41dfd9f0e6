package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;

/**
 * Builds a new GetMasterTokenByDeviceCodeRequest on every get() call. Its six dependencies are
 * fetched from the stored providers at that moment, not when this factory is constructed.
 */
public final class LoginTokenRequestFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<HttpRequestUseCase> httpRequestUseCaseProvider;
    public final p.a.a<AnalyticsLogger> analyticsLoggerProvider;
    public final p.a.a<GetMasterTokenByDeviceCodeRequest.ResponseTransformer> responseTransformerProvider;
    public final p.a.a<GetMasterTokenByDeviceCodeRequest.ResultTransformer> resultTransformerProvider;
    public final p.a.a<GetMasterTokenByDeviceCodeRequest.RequestFactory> requestFactoryProvider;

    public LoginTokenRequestFactory(p.a.a<CoroutineDispatchers> dispatchersProvider, p.a.a<HttpRequestUseCase> httpRequestUseCaseProvider, p.a.a<AnalyticsLogger> analyticsLoggerProvider, p.a.a<GetMasterTokenByDeviceCodeRequest.ResponseTransformer> responseTransformerProvider, p.a.a<GetMasterTokenByDeviceCodeRequest.ResultTransformer> resultTransformerProvider, p.a.a<GetMasterTokenByDeviceCodeRequest.RequestFactory> requestFactoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public Object get() {
        // The arguments must stay in the GetMasterTokenByDeviceCodeRequest constructor's order:
        // dispatchers, HTTP use case, logger, response transformer, result transformer, request
        // factory.
        return new GetMasterTokenByDeviceCodeRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.responseTransformerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
