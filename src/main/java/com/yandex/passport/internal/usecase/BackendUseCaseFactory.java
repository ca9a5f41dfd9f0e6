/*
 * Builds an AuthUseCases instance from four providers: dispatchers, an AccountsRetriever, a
 * BaseUrlDispatcher and an AuthXTokenRequest. Provider values are fetched only inside get(), so
 * constructing the factory resolves nothing.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The AuthUseCases built here is the type that TokensUseCaseFactory in this package takes through
 * its authUseCasesProvider.
 */
public final class BackendUseCaseFactory implements Factory {
    public final Provider<BaseUrlDispatcher> networkProvider;
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<AuthXTokenRequest> requestsProvider;

    public BackendUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<AccountsRetriever> accountsProvider, Provider<BaseUrlDispatcher> networkProvider, Provider<AuthXTokenRequest> requestsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.accountsProvider = accountsProvider;
        this.networkProvider = networkProvider;
        this.requestsProvider = requestsProvider;
    }

    @Override
    public Object get() {
        // get() is declared to return Object, so callers must cast the result to AuthUseCases.
        return new AuthUseCases(this.coroutineProvider.get(), this.accountsProvider.get(), this.networkProvider.get(), this.requestsProvider.get());
    }
}
