/*
 * Creates a LoadAccountsMiddleware from two use cases, the relevant-accounts one and the
 * load-children one. The providers are resolved in that order inside get(), never in the
 * constructor, so an error from either dependency appears only when a middleware is requested.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.LoadChildrenUseCase;
import com.yandex.passport.internal.usecase.RelevantAccountsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadAccountsMiddlewareProvider implements Factory {

    public final Provider<RelevantAccountsUseCase> relevantAccountsUseCaseProvider;

    public final Provider<LoadChildrenUseCase> loadChildrenUseCaseProvider;

    public LoadAccountsMiddlewareProvider(Provider<RelevantAccountsUseCase> relevantAccountsUseCaseProvider, Provider<LoadChildrenUseCase> loadChildrenUseCaseProvider) {
        this.relevantAccountsUseCaseProvider = relevantAccountsUseCaseProvider;
        this.loadChildrenUseCaseProvider = loadChildrenUseCaseProvider;
    }

    @Override
    public Object get() {
        return new LoadAccountsMiddleware(this.relevantAccountsUseCaseProvider.get(), this.loadChildrenUseCaseProvider.get());
    }
}
