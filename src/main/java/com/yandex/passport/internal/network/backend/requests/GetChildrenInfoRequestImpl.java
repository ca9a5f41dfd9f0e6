/*
 * Constructs GetChildrenInfoRequest objects from dispatchers, the HTTP use case, the analytics
 * logger, a RequestFactory and a MasterTokenTombstoneManager. The constructor only records the
 * five providers. get() resolves them in the request's parameter order, with the tombstone manager
 * last.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetChildrenInfoRequestImpl implements Factory<GetChildrenInfoRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<GetChildrenInfoRequest.RequestFactory> requestFactoryProvider;

    /**
     * Provider of the tombstone manager. Like CompleteStatusRequest and SendAuthToTrackRequest,
     * this request takes it after the request factory.
     */
    public final Provider<MasterTokenTombstoneManager> tombstoneManagerProvider;

    public GetChildrenInfoRequestImpl(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetChildrenInfoRequest.RequestFactory> requestFactoryProvider, Provider<MasterTokenTombstoneManager> tombstoneManagerProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.tombstoneManagerProvider = tombstoneManagerProvider;
    }

    /**
     * Returns a new GetChildrenInfoRequest on each call. Whether the dependencies inside are
     * shared across requests depends on the scopes of their bindings, not on this class.
     */
    @Override
    public GetChildrenInfoRequest get() {
        return new GetChildrenInfoRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.requestFactoryProvider.get(), this.tombstoneManagerProvider.get());
    }
}
