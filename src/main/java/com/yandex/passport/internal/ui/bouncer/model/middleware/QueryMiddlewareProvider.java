package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;

public final class QueryMiddlewareProvider implements n.b.d {

    public final p.a.a<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    public QueryMiddlewareProvider(p.a.a<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider) {
        this.setCurrentAccountUseCaseProvider = setCurrentAccountUseCaseProvider;
    }

    /**
     * Resolves SetCurrentAccountUseCase at call time, not at construction; every get() returns a
     * new QueryMiddleware.
     */
    @Override
    public Object get() {
        return new QueryMiddleware(this.setCurrentAccountUseCaseProvider.get());
    }
}
