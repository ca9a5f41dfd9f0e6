/*
 * Builds CompleteStatusRequest objects for injection. Besides the dispatchers, HTTP use case,
 * analytics logger and request factory that the other request providers here also pass, it
 * supplies a MasterTokenTombstoneManager as the request's last constructor argument. The
 * constructor stores all five providers, and they are consulted only when get() is called.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteStatusRequestImpl implements Factory<CompleteStatusRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider;

    /**
     * Provider of the tombstone manager handed to the request. In this document, the requests that
     * take one are CompleteStatusRequest, GetChildrenInfoRequest, GetUserInfoRequest and
     * SendAuthToTrackRequest.
     */
    public final Provider<MasterTokenTombstoneManager> tombstoneManagerProvider;

    public CompleteStatusRequestImpl(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider, Provider<MasterTokenTombstoneManager> tombstoneManagerProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.tombstoneManagerProvider = tombstoneManagerProvider;
    }

    /**
     * Creates a new request on each call, with its dependencies resolved at that moment.
     */
    @Override
    public CompleteStatusRequest get() {
        return new CompleteStatusRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.requestFactoryProvider.get(), this.tombstoneManagerProvider.get());
    }
}
