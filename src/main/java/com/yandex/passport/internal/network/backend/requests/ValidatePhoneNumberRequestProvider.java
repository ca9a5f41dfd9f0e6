/*
 * Assembles ValidatePhoneNumberRequest from dispatchers, an HTTP request use case, the analytics
 * logger, a ValidatePhoneNumberResultTransformer and a ValidatePhoneNumberRequestFactory. The last
 * two are the types built by the neighbouring ValidatePhoneNumber providers. Dependencies are
 * resolved only when get() runs.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.HttpRequestUseCase;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidatePhoneNumberRequestProvider implements Factory<ValidatePhoneNumberRequest> {

    public final Provider<CoroutineDispatchers> dispatchersProvider;

    /**
     * Unlike the other request providers here, this field accepts a provider of any
     * HttpRequestUseCase subtype. Its get() result can still be passed where the request expects
     * an HttpRequestUseCase.
     */
    public final Provider<? extends HttpRequestUseCase> requestUseCaseProvider;

    public final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public final Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer> resultTransformerProvider;

    public final Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory> requestFactoryProvider;

    public ValidatePhoneNumberRequestProvider(Provider<CoroutineDispatchers> dispatchersProvider, Provider<? extends HttpRequestUseCase> requestUseCaseProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberResultTransformer> resultTransformerProvider, Provider<ValidatePhoneNumberRequest.ValidatePhoneNumberRequestFactory> requestFactoryProvider) {
        super();
        this.dispatchersProvider = dispatchersProvider;
        this.requestUseCaseProvider = requestUseCaseProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.resultTransformerProvider = resultTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    /**
     * Each call resolves all five providers and returns a new request.
     */
    @Override
    public ValidatePhoneNumberRequest get() {
        return new ValidatePhoneNumberRequest(this.dispatchersProvider.get(), this.requestUseCaseProvider.get(), this.analyticsLoggerProvider.get(), this.resultTransformerProvider.get(), this.requestFactoryProvider.get());
    }
}
