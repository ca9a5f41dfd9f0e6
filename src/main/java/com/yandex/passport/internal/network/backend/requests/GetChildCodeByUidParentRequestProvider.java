/*
 * Assembles GetChildCodeByUidParentRequest from five providers: dispatchers, the HTTP use case,
 * the analytics logger, a ResultTransformer and a RequestFactory. The transformer and factory
 * types match those built by GetChildCodeByUidParentResultTransformerProvider and
 * GetChildCodeByUidParentRequestFactoryProvider. Nothing is resolved at construction; get() pulls
 * every dependency and creates the request.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChildCodeByUidParentRequestProvider implements Factory<GetChildCodeByUidParentRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the result transformer, which the request constructor takes fourth, ahead of the
     * factory.
     */
    public final Provider<GetChildCodeByUidParentRequest.ResultTransformer> resultTransformerProvider;

    public final Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider;

    public GetChildCodeByUidParentRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetChildCodeByUidParentRequest.ResultTransformer> resultTransformerProvider, Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Each call yields a new request object, with the arguments in constructor order.
     */
    @Override
    public GetChildCodeByUidParentRequest get() {
        return new GetChildCodeByUidParentRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
