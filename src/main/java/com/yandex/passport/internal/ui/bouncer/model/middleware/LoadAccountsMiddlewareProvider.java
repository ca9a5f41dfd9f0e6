package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.LoadChildrenUseCase;
import com.yandex.passport.internal.usecase.RelevantAccountsUseCase;

public final class LoadAccountsMiddlewareProvider implements n.b.d {

    public final p.a.a<RelevantAccountsUseCase> relevantAccountsUseCaseProvider;

    public final p.a.a<LoadChildrenUseCase> loadChildrenUseCaseProvider;

    public LoadAccountsMiddlewareProvider(p.a.a<RelevantAccountsUseCase> relevantAccountsUseCaseProvider, p.a.a<LoadChildrenUseCase> loadChildrenUseCaseProvider) {
        this.relevantAccountsUseCaseProvider = relevantAccountsUseCaseProvider;
        this.loadChildrenUseCaseProvider = loadChildrenUseCaseProvider;
    }

    /**
     * The relevant-accounts use case comes before the children use case, matching the
     * LoadAccountsMiddleware parameters; both are resolved again on each call.
     */
    @Override
    public Object get() {
        return new LoadAccountsMiddleware(this.relevantAccountsUseCaseProvider.get(), this.loadChildrenUseCaseProvider.get());
    }
}
