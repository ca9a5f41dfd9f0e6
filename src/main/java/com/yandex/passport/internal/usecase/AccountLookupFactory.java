/*
 * Builds a FindMasterAccountUseCase on demand from two injected providers. The constructor only
 * stores them, and both are read when get() runs, so a null provider shows up as a
 * NullPointerException there rather than at construction.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountLookupFactory implements Factory {
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;

    public AccountLookupFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<AccountsRetriever> accountsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        return new FindMasterAccountUseCase(this.coroutineProvider.get(), this.accountsProvider.get());
    }
}
