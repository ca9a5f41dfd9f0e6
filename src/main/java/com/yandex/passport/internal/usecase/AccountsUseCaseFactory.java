/*
 * Builds a FetchAndSaveMasterAccountUseCase from providers for dispatchers, a
 * FetchMasterAccountUseCase and an AccountsSaver. Each get() call creates a new use case and asks
 * every provider again, so what the use case receives depends on how each provider is scoped.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsUseCaseFactory implements Factory {
    public final Provider<AccountsSaver> accountsProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;

    public AccountsUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider, Provider<AccountsSaver> accountsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCaseProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional, so this order must match the use case's constructor, not this
        // class's constructor or field order.
        return new FetchAndSaveMasterAccountUseCase(this.coroutineProvider.get(), this.fetchMasterAccountUseCaseProvider.get(), this.accountsProvider.get());
    }
}
