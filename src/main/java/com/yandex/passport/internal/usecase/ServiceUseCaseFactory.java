package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;

/**
 * Builds a new SmsCodeSendingUseCase on each get(). Nothing is resolved when the factory is
 * constructed.
 */
public final class ServiceUseCaseFactory implements n.b.d {
    public final p.a.a<SmsCodeSendingRequest> smsCodeSendingRequestProvider;
    public final p.a.a<ApplicationDetailsProvider> commonProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;

    public ServiceUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<SmsCodeSendingRequest> smsCodeSendingRequestProvider, p.a.a<ApplicationDetailsProvider> commonProvider) {
        this.coroutineProvider = coroutineProvider;
        this.smsCodeSendingRequestProvider = smsCodeSendingRequestProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        // The return type is Object, so callers cast to SmsCodeSendingUseCase. The request
        // precedes the application details.
        return new SmsCodeSendingUseCase(this.coroutineProvider.get(), this.smsCodeSendingRequestProvider.get(), this.commonProvider.get());
    }
}
