/*
 * Wraps a GetClientTokenUseCase, taken from its provider at get() time, in a newly created
 * GetClientTokenMiddleware, so every request for the middleware constructs a separate object.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetClientTokenMiddlewareProvider implements Factory {

    public final Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    public GetClientTokenMiddlewareProvider(Provider<GetClientTokenUseCase> getClientTokenUseCaseProvider) {
        this.getClientTokenUseCaseProvider = getClientTokenUseCaseProvider;
    }

    @Override
    public Object get() {
        return new GetClientTokenMiddleware(this.getClientTokenUseCaseProvider.get());
    }
}
