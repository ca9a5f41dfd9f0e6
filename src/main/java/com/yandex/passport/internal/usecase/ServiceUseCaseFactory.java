/*
 * Builds an SmsCodeSendingUseCase from providers for dispatchers, an SmsCodeSendingRequest and an
 * ApplicationDetailsProvider. Nothing is read in the constructor; each get() call fetches all
 * three values and creates a new use case from them.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceUseCaseFactory implements Factory {
    public final Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider;
    /**
     * commonProvider supplies the ApplicationDetailsProvider, which get() passes as the third and
     * last argument.
     */
    public final Provider<ApplicationDetailsProvider> commonProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;

    public ServiceUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider, Provider<ApplicationDetailsProvider> commonProvider) {
        this.coroutineProvider = coroutineProvider;
        this.smsCodeSendingRequestProvider = smsCodeSendingRequestProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        return new SmsCodeSendingUseCase(this.coroutineProvider.get(), this.smsCodeSendingRequestProvider.get(), this.commonProvider.get());
    }
}
