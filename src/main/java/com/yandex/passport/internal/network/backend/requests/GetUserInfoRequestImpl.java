/*
 * Builds GetUserInfoRequest, which has the most dependencies of any request in this package. They
 * are dispatchers, the HTTP use case, the analytics logger, an AccountResponseTransformer, an
 * AccountResultTransformer, a MasterTokenTombstoneManager and a RequestFactory. The two
 * transformer types are the ones constructed by GetUserInfoResponseTransformerProvider, from a
 * Clock, and by GetUserInfoResultTransformerProvider. All seven providers are kept as given and
 * called only inside get().
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUserInfoRequestImpl implements Factory<GetUserInfoRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the response transformer, passed fourth; it comes before the result transformer
     * in the request constructor.
     */
    public final Provider<GetUserInfoRequest.AccountResponseTransformer> responseTransformerProvider;

    public final Provider<GetUserInfoRequest.AccountResultTransformer> resultTransformerProvider;

    /**
     * Unlike the other tombstone-taking requests here, this one receives the tombstone manager
     * before the request factory, not after it.
     */
    public final Provider<MasterTokenTombstoneManager> tombstoneManagerProvider;

    public final Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider;

    public GetUserInfoRequestImpl(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetUserInfoRequest.AccountResponseTransformer> responseTransformerProvider, Provider<GetUserInfoRequest.AccountResultTransformer> resultTransformerProvider, Provider<MasterTokenTombstoneManager> tombstoneManagerProvider, Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.tombstoneManagerProvider = tombstoneManagerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Resolves the seven providers in order and returns a new request.
     */
    @Override
    public GetUserInfoRequest get() {
        return new GetUserInfoRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.responseTransformerProvider.get(), this.resultTransformerProvider.get(), this.tombstoneManagerProvider.get(), this.requestFactoryProvider.get());
    }
}
