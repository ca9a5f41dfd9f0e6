package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Assembles a GetCodeByMasterTokenRequest from four sources stored at construction. The fields are final, so
 * the sources cannot be replaced later.
 */
public final class CoroutineRequestFactory implements Factory {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> httpRequestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<GetCodeByMasterTokenRequest.RequestFactory> paramsProvider;

    public CoroutineRequestFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> httpRequestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<GetCodeByMasterTokenRequest.RequestFactory> paramsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpRequestUseCaseProvider = httpRequestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Each call creates a new GetCodeByMasterTokenRequest. The result is typed as Object, so callers cast it
     * back to GetCodeByMasterTokenRequest.
     */
    @Override
    public Object get() {
        return new GetCodeByMasterTokenRequest(this.dispatchersProvider.get(), this.httpRequestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.paramsProvider.get());
    }
}
