package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;

/**
 * Builds a new AuthUseCases per get(), the type TokensUseCaseFactory passes into LogoutUseCase.
 */
public final class BackendUseCaseFactory implements n.b.d {
    public final p.a.a<BaseUrlDispatcher> networkProvider;
    public final p.a.a<AccountsRetriever> accountsProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<AuthXTokenRequest> requestsProvider;

    /**
     * The parameter order matches the AuthUseCases constructor: dispatchers, retriever,
     * BaseUrlDispatcher, then AuthXTokenRequest. The field order differs.
     */
    public BackendUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<AccountsRetriever> accountsProvider, p.a.a<BaseUrlDispatcher> networkProvider, p.a.a<AuthXTokenRequest> requestsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.accountsProvider = accountsProvider;
        this.networkProvider = networkProvider;
        this.requestsProvider = requestsProvider;
    }

    @Override
    public Object get() {
        return new AuthUseCases(this.coroutineProvider.get(), this.accountsProvider.get(), this.networkProvider.get(), this.requestsProvider.get());
    }
}
