/*
 * Produces a new QueryMiddleware per get() call, giving it a SetCurrentAccountUseCase fetched from
 * the stored provider at that moment rather than at factory construction.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryMiddlewareProvider implements Factory {

    public final Provider<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    public QueryMiddlewareProvider(Provider<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider) {
        this.setCurrentAccountUseCaseProvider = setCurrentAccountUseCaseProvider;
    }

    @Override
    public Object get() {
        return new QueryMiddleware(this.setCurrentAccountUseCaseProvider.get());
    }
}
