package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsSaver;

/**
 * Builds a new FetchAndSaveMasterAccountUseCase on each get(). It needs the
 * FetchMasterAccountUseCase type that SessionUseCaseFactory constructs.
 */
public final class AccountsUseCaseFactory implements n.b.d {
    public final p.a.a<AccountsSaver> accountsProvider;
    public final p.a.a<CoroutineDispatchers> coroutineProvider;
    public final p.a.a<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;

    /**
     * Callers must pass arguments in this parameter order, which differs from the field
     * declaration order.
     */
    public AccountsUseCaseFactory(p.a.a<CoroutineDispatchers> coroutineProvider, p.a.a<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider, p.a.a<AccountsSaver> accountsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCaseProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        return new FetchAndSaveMasterAccountUseCase(this.coroutineProvider.get(), this.fetchMasterAccountUseCaseProvider.get(), this.accountsProvider.get());
    }
}
