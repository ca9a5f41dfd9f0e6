/*
 * Dagger factory that assembles a GetMasterTokenByCodeRequest from six providers: coroutine
 * dispatchers, the HTTP request use case, the analytics logger, and the request's
 * ResponseTransformer, ResultTransformer and RequestFactory. The last three are the types that
 * TokenInterceptorFactory, TokenParserFactory and TokenApiFactory build. Providers are held
 * unresolved until get is called.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenRequestFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    /**
     * These three providers are typed to GetMasterTokenByCodeRequest's nested classes and cannot
     * take parts built for another request type.
     */
    public final Provider<GetMasterTokenByCodeRequest.ResponseTransformer> responseTransformerProvider;
    public final Provider<GetMasterTokenByCodeRequest.ResultTransformer> resultTransformerProvider;
    public final Provider<GetMasterTokenByCodeRequest.RequestFactory> requestFactoryProvider;

    public TokenRequestFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetMasterTokenByCodeRequest.ResponseTransformer> responseTransformerProvider, Provider<GetMasterTokenByCodeRequest.ResultTransformer> resultTransformerProvider, Provider<GetMasterTokenByCodeRequest.RequestFactory> requestFactoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public Object get() {
        // All six providers are resolved on each call and a new request is returned. The arguments
        // follow the constructor order of dispatchers, HTTP use case, logger, response
        // transformer, result transformer and request factory.
        return new GetMasterTokenByCodeRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.responseTransformerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
