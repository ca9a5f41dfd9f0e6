/*
 * Builds SendAuthToTrackRequest objects from dispatchers, the HTTP use case, the analytics logger,
 * the RequestFactory type that SendAuthToTrackRequestFactory constructs, and a
 * MasterTokenTombstoneManager. The constructor saves all five providers, and they are queried only
 * in get(), where the request receives them with the tombstone manager last.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendAuthToTrackRequestImpl implements Factory<SendAuthToTrackRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the request factory, passed fourth, directly after the logger.
     */
    public final Provider<SendAuthToTrackRequest.RequestFactory> requestFactoryProvider;

    public final Provider<MasterTokenTombstoneManager> tombstoneManagerProvider;

    public SendAuthToTrackRequestImpl(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<SendAuthToTrackRequest.RequestFactory> requestFactoryProvider, Provider<MasterTokenTombstoneManager> tombstoneManagerProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.tombstoneManagerProvider = tombstoneManagerProvider;
    }

    /**
     * Every call yields a new request. Any state shared between requests comes from how the
     * injected bindings are scoped.
     */
    @Override
    public SendAuthToTrackRequest get() {
        return new SendAuthToTrackRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.requestFactoryProvider.get(), this.tombstoneManagerProvider.get());
    }
}
