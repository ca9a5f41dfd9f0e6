/*
 * Wires a GetChallengeRequest from dispatchers, the HTTP use case, the analytics logger and the
 * RequestFactory type that GetChallengeRequestFactoryProvider builds. Unlike several other
 * requests in this package, it is given no transformer and no tombstone manager.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChallengeRequestProvider implements Factory<GetChallengeRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider;

    public GetChallengeRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Queries each provider once per call and returns a new GetChallengeRequest. Nothing obtained
     * from the providers is cached in this class, so scoping is decided by the bindings behind
     * them.
     */
    @Override
    public GetChallengeRequest get() {
        return new GetChallengeRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.requestFactoryProvider.get());
    }
}
