/*
 * Creates SmsCodeSendingRequest objects from dispatchers, the HTTP use case, the analytics logger,
 * a ResultTransformer and the RequestFactory type that SmsCodeSendingRequestFactoryProvider
 * builds. The five providers are stored untouched and resolved together in get(), producing an
 * independent request on each call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsCodeSendingRequestProvider implements Factory<SmsCodeSendingRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Provider of the result transformer, which the request constructor takes fourth, before the
     * factory.
     */
    public final Provider<SmsCodeSendingRequest.ResultTransformer> resultTransformerProvider;

    public final Provider<SmsCodeSendingRequest.RequestFactory> requestFactoryProvider;

    public SmsCodeSendingRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<SmsCodeSendingRequest.ResultTransformer> resultTransformerProvider, Provider<SmsCodeSendingRequest.RequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Asks each provider in turn and returns a new request. If any provider throws, the exception
     * escapes get() and no request is created.
     */
    @Override
    public SmsCodeSendingRequest get() {
        return new SmsCodeSendingRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
