package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;

/**
 * Builds a new FindMasterAccountUseCase per get(). RequestsUseCaseFactory consumes this type
 * alongside its challenge request.
 */
public final class AccountLookupFactory implements n.b.d {
    public final p.a.a<AccountsRetriever> accountsProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;

    public AccountLookupFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<AccountsRetriever> accountsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        return new FindMasterAccountUseCase(this.coroutineProvider.get(), this.accountsProvider.get());
    }
}
