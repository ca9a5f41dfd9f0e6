package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.GetClientTokenUseCase;

public final class GetClientTokenMiddlewareProvider implements n.b.d {

    public final p.a.a<GetClientTokenUseCase> getClientTokenUseCaseProvider;

    public GetClientTokenMiddlewareProvider(p.a.a<GetClientTokenUseCase> getClientTokenUseCaseProvider) {
        this.getClientTokenUseCaseProvider = getClientTokenUseCaseProvider;
    }

    /**
     * GetClientTokenUseCase is resolved only when get() runs; every call builds a separate
     * GetClientTokenMiddleware.
     */
    @Override
    public Object get() {
        return new GetClientTokenMiddleware(this.getClientTokenUseCaseProvider.get());
    }
}
