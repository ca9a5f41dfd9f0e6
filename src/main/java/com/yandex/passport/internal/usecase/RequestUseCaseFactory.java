/*
 * Builds a GetAllUserInfoUseCase from a dispatcher provider and a GetUserInfoRequest provider,
 * reading both on each get() call. SessionUseCaseFactory in this package takes the resulting type
 * through its getAllUserInfoUseCaseProvider.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestUseCaseFactory implements Factory {
    public final Provider<GetUserInfoRequest> requestProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;

    public RequestUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<GetUserInfoRequest> requestProvider) {
        this.coroutineProvider = coroutineProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public Object get() {
        // No result is cached, so each call yields a new instance.
        return new GetAllUserInfoUseCase(this.coroutineProvider.get(), this.requestProvider.get());
    }
}
