/*
 * Dagger factory that assembles a GetMasterTokenByCookieRequest from six providers: coroutine
 * dispatchers, the HTTP request use case, the analytics logger, and the request's own
 * ResponseTransformer, ResultTransformer and RequestFactory. Those last three are the types that
 * AuthHelperFactory, EventReporterFactory and AuthApiFactory build in this package. The factory
 * only stores providers, and nothing is resolved until get is called.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthTokenRequestFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    /**
     * Typed to the nested transformer classes of GetMasterTokenByCookieRequest, so a transformer
     * from another request type cannot be supplied here.
     */
    public final Provider<GetMasterTokenByCookieRequest.ResponseTransformer> responseTransformerProvider;
    public final Provider<GetMasterTokenByCookieRequest.ResultTransformer> resultTransformerProvider;
    public final Provider<GetMasterTokenByCookieRequest.RequestFactory> requestFactoryProvider;

    public AuthTokenRequestFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetMasterTokenByCookieRequest.ResponseTransformer> responseTransformerProvider, Provider<GetMasterTokenByCookieRequest.ResultTransformer> resultTransformerProvider, Provider<GetMasterTokenByCookieRequest.RequestFactory> requestFactoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public Object get() {
        // Each call resolves all six providers at that moment and returns a new request object.
        // The arguments follow the GetMasterTokenByCookieRequest constructor order of dispatchers,
        // HTTP use case, logger, response transformer, result transformer and request factory.
        return new GetMasterTokenByCookieRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.responseTransformerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
