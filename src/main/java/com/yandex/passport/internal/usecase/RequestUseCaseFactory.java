package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;

/**
 * Builds a new GetAllUserInfoUseCase per get() around a GetUserInfoRequest. SessionUseCaseFactory
 * consumes this type.
 */
public final class RequestUseCaseFactory implements n.b.d {
    public final p.a.a<GetUserInfoRequest> requestProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;

    public RequestUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<GetUserInfoRequest> requestProvider) {
        this.coroutineProvider = coroutineProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public Object get() {
        return new GetAllUserInfoUseCase(this.coroutineProvider.get(), this.requestProvider.get());
    }
}
